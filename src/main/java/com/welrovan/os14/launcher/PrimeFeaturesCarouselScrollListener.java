/*
 * Watches the header carousel's scrolling and asks the PagerSnapHelper which child it would snap
 * to, then reads that child's adapter position from the layout manager. It does this once when
 * scrolling settles and again on every scroll step.
 */
package com.welrovan.os14.launcher;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

final class PrimeFeaturesCarouselScrollListener extends RecyclerView.OnScrollListener {
    final PagerSnapHelper pagerSnapHelper;

    public PrimeFeaturesCarouselScrollListener(PagerSnapHelper pagerSnapHelper) {
        this.pagerSnapHelper = pagerSnapHelper;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the idle state is handled, which comes after a drag or fling and the snap animation
        // have finished.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            View snapView = pagerSnapHelper.findSnapView(layoutManager);
            // findSnapView gives null when the layout manager has no children to choose from, so
            // the lookup is skipped.
            if (snapView != null) {
                recyclerView.getLayoutManager().getPosition(snapView);

            }
        }
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snapView = pagerSnapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            recyclerView.getLayoutManager().getPosition(snapView);
        }
    }
}
