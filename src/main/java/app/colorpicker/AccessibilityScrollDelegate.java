package app.colorpicker;

import com.welrovan.os14.launcher.R;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

/**
 * Accessibility delegate that auto-scrolls the grid when focus moves to an
 * item near the edge of the visible area.
 */
public final class AccessibilityScrollDelegate extends RecyclerViewAccessibilityDelegate {
    public final ColorGridController owner;

    public AccessibilityScrollDelegate(ColorGridController owner, RecyclerView recyclerView) {
        super(recyclerView);
        this.owner = owner;
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup group, View view,
                                                    AccessibilityEvent event) {
        ColorGridController c = owner;
        // Only horizontally scrolling layouts get the auto-scroll. Any other layout, or no layout
        // manager, passes the event straight through.
        if (c.recyclerView.getLayoutManager() == null
                || !c.recyclerView.getLayoutManager().canScrollHorizontally()) {
            return super.onRequestSendAccessibilityEvent(group, view, event);
        }

        int eventType = event.getEventType();

        // Only accessibility focus triggers scrolling. The layout manager must be a
        // LinearLayoutManager, or the casts below throw.
        if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            int position = c.recyclerView.getChildLayoutPosition(view);
            int colorSize = c.recyclerView.getContext().getResources()
                    .getDimensionPixelOffset(R.dimen.color_grid_icon_size);
            int halfMargin = c.recyclerView.getContext().getResources()
                    .getDimensionPixelOffset(R.dimen.color_option_half_margin);

            // Scroll forward when focusing the last fully visible item
            if (position >= ((LinearLayoutManager) c.recyclerView.getLayoutManager())
                    .findLastCompletelyVisibleItemPosition()) {
                // One step is one item plus its margins on both sides. For example, size 48 and
                // margin 8 give 64 px.
                c.recyclerView.scrollBy(halfMargin * 2 + colorSize, 0);
            }
            // Scroll back when focusing the first fully visible item
            else if (position <= ((LinearLayoutManager) c.recyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition() && position != 0) {
                // Never scrolls back from the first item, since nothing precedes it.
                c.recyclerView.scrollBy(-(halfMargin * 2 + colorSize), 0);
            }
        }

        return super.onRequestSendAccessibilityEvent(group, view, event);
    }
}
