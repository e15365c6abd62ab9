package app.search.widget;

import android.view.View;

/** Long-click listener that never consumes the event. */
public final class NoOpLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so default long-click handling still
        // runs.
        return false;
    }
}
