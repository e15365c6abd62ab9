/*
 * Extends the grid layout manager so that onMeasure sizes the RecyclerView to fit its items. It
 * measures each item in turn and records the last size in childSize. It takes the cross-axis size
 * from item 0 and adds one item's main-axis size for every row or column. It uses those totals on
 * any axis whose spec is not EXACTLY.
 */
package com.example.search.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch storage for the last measured width (index 0) and height (index 1), margins
     * included. If measuring an item fails, the previous item's values are used instead, or zeros
     * when no item has been measured yet.
     */
    public final int[] childSize;

    public FullyGridLayoutManager(int spanCount) {
        super(null, spanCount);
        childSize = new int[2];
    }

    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span = getSpanCount();

        for (int i = 0; i < count; i++) {
            int newWidthSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            int newHeightSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);

            try {
                if (i < getItemCount()) {
                    View view = recycler.getViewForPosition(i);
                    if (view != null) {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                        view.measure(
                            ViewGroup.getChildMeasureSpec(newWidthSpec, getPaddingLeft() + getPaddingRight(), params.width),
                            ViewGroup.getChildMeasureSpec(newHeightSpec, getPaddingTop() + getPaddingBottom(), params.height)
                        );
                        childSize[0] = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                        childSize[1] = view.getMeasuredHeight() + params.bottomMargin + params.topMargin;
                        // The view is handed back to the recycler so that layout can reuse it
                        // after this trial measurement.
                        recycler.recycleView(view);
                    }
                }
            } catch (Exception e) {
                // The exception is logged and measuring continues, so one failing item does not
                // stop the whole pass.
                e.printStackTrace();
            }

            if (getOrientation() == HORIZONTAL) {
                // Only every span-th item starts a new column or row, so only those items add to
                // the total. Vertical example with span 3 and seven items each 100 tall: i = 0, 3
                // and 6 each add 100, giving a height of 300.
                if (i % span == 0) {
                    width += childSize[0];
                }
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                if (i % span == 0) {
                    height += childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            }
        }

        // An EXACTLY spec keeps the parent's size on that axis, while AT_MOST and UNSPECIFIED take
        // the summed content size.
        setMeasuredDimension(
            widthMode == View.MeasureSpec.EXACTLY ? widthSize : width,
            heightMode == View.MeasureSpec.EXACTLY ? heightSize : height
        );
    }
}
