/*
 * Drives FlipWidget's page list while it scrolls: it shows the indicator column during a scroll
 * and fades it out when idle, scales each page between 0.9 and 1 depending on how far it has
 * scrolled past the top, and highlights the indicator for the snapped page.
 */
package app.launcher.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.welrovan.os14.launcher.Utilities;

public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final FlipWidget sidebar;
    public final PagerSnapHelper snapHelper;

    public SnapScrollListener(FlipWidget sidebar, PagerSnapHelper snapHelper) {
        this.sidebar = sidebar;
        this.snapHelper = snapHelper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // When idle, the indicators fade to transparent over 200 ms after a 100 ms delay; any
        // other state cancels that fade and restores full opacity at once.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            sidebar.container.animate().alpha(0f).setDuration(200).setStartDelay(100).start();
        } else {
            sidebar.container.animate().cancel();
            sidebar.container.setAlpha(1f);
            sidebar.container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = recyclerView.getChildAt(i);
            int bottom = child.getBottom();
            int height = child.getHeight();
            // Shrink children that are partly scrolled out of view
            float multiplier = (float) Math.min(bottom, height) / Math.max(bottom, height);
            if (multiplier > 0.5 && multiplier < 1.5) {

                if (multiplier < 1) {
                    multiplier += (Math.abs(1 - multiplier) / 2f);
                } else {
                    multiplier -= (Math.abs(1 - multiplier) / 2f);
                }
            }
            boolean atLeastU = Utilities.ATLEAST_U;
            // A negative bottom gives a negative ratio, which this clamp turns into 0.9, so scale
            // stays within 0.9 to 1.
            multiplier = Math.max(0.9f, Math.min(multiplier, 1f));
            child.setScaleX(multiplier);
            child.setScaleY(multiplier);
        }

        // The indicator at the snapped position gets full opacity and all others half.
        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (snapView != null) {
            int position = recyclerView.getLayoutManager().getPosition(snapView);
            for (int i = 0; i < sidebar.container.getChildCount(); i++) {
                sidebar.container.getChildAt(i).setAlpha(i != position ? 0.5f : 1f);
            }
        }
    }
}
