/*
 * Linear layout manager that allows vertical scrolling only when the owning CalendarView holds
 * more than three items; with three or fewer the list stays fixed.
 */
package app.launcher.panel;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollLimitedLayoutManager extends LinearLayoutManager {
    public final CalendarView owner;

    public ScrollLimitedLayoutManager(CalendarView view) {
        super(null);
        this.owner = view;
    }

    public boolean canScrollVertically() {
        return this.owner.items.size() > 3;
    }
}
