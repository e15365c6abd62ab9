/*
 * Runnable that applies one deferred update to a CalendarView. Type 0 tells its adapter, when
 * present, to rebind all rows. Any other type sets the content view's top padding to zero and
 * keeps its left, right and bottom padding.
 */
package app.launcher.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewUpdater implements Runnable {
    public final int type;
    public final CalendarView owner;

    public ViewUpdater(CalendarView view, int type) {
        this.type = type;
        this.owner = view;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                RecyclerView.Adapter adapter = owner.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                View contentView = owner.contentView;
                contentView.setPadding(contentView.getPaddingLeft(), 0, owner.contentView.getPaddingRight(), owner.contentView.getPaddingBottom());
        }
    }
}
