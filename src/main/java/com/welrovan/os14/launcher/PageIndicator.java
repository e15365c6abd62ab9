package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** A row of dots under the pages, one for each page; the current page's dot is opaque. */
public class PageIndicator extends LinearLayout {
    private final ArrayList<ImageView> mMarkers = new ArrayList<>();
    private PagedView mPagedView;
    private int mActiveMarkerIndex;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    void setPagedView(PagedView pagedView) {
        mPagedView = pagedView;
        updateMarkers();
    }

    /** One dot a page; call when pages come or go. */
    public void updateMarkers() {
        int count = mPagedView == null ? 0 : mPagedView.getPageCount();
        int size = Math.round(7 * getResources().getDisplayMetrics().density);
        while (mMarkers.size() > count) removeView(mMarkers.remove(mMarkers.size() - 1));
        while (mMarkers.size() < count) {
            ImageView marker = new ImageView(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFFFFFF);
            dot.setSize(size, size);
            marker.setImageDrawable(dot);
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            addView(marker, lp);
            mMarkers.add(marker);
        }
        setVisibility(count > 1 ? View.VISIBLE : View.INVISIBLE);
        setActiveMarker(mPagedView == null ? 0 : mPagedView.getNextPage(), mActiveMarkerIndex);
    }

    /** The workspace whose pages the dots stand for. */
    public static Workspace getWorkspace(PageIndicator indicator) {
        return (Workspace) indicator.mPagedView;
    }

    public static ArrayList<ImageView> getMarkers(PageIndicator indicator) {
        return indicator.mMarkers;
    }

    public void setActiveMarker(int index, int oldIndex) {
        mActiveMarkerIndex = index;
        for (int i = 0; i < mMarkers.size(); i++) mMarkers.get(i).setAlpha(i == index ? 1f : 0.4f);
    }

    // ---- indicator type ----
    /** The default indicator type: a dot a page. */
    public static final int DEFAULT_VALUE = 0;
    public int mIndicatorType = DEFAULT_VALUE;

    /** Sets the indicator type (DEFAULT_VALUE: dots) and redraws the markers. */
    public void setmIndicatorType(int type) {
        mIndicatorType = type;
        updateMarkers();
    }
}
