/*
 * Once a flip of the widget's list comes to rest, asks the widget's snap helper which item view it
 * settled on, turns that view into its adapter position, and repaints the widget's indicator row
 * so only the matching dot shows the active drawable.
 */
package com.welrovan.os14.widget.flip;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

/** When a flip settles, lights the indicator dot of the page it snapped to. */
public final class PageScrollListener extends RecyclerView.OnScrollListener {
    public final FlipWidgetView widget;

    public PageScrollListener(FlipWidgetView widget) {
        this.widget = widget;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) return;
        View snapView = widget.snapHelper.findSnapView(recyclerView.getLayoutManager());
        // With no snap view the first dot lights; dot i is matched to item position i, so a
        // position beyond the row's children lights none.
        int current = snapView == null ? 0 : recyclerView.getLayoutManager().getPosition(snapView);
        for (int i = 0; i < widget.indicatorRow.getChildCount(); i++) {
            ((ImageView) widget.indicatorRow.getChildAt(i)).setImageResource(i == current
                    ? R.drawable.deep_page_indicator_active : R.drawable.deep_page_indicator_inactive);
        }
    }
}
