/*
 * Grid layout manager with the given span count that never scrolls vertically, so the grid shows
 * all of its rows without scrolling.
 */
package app.launcher.panel;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NoScrollGridLayoutManager extends GridLayoutManager {
    public NoScrollGridLayoutManager(int spanCount) {
        super(null, spanCount);
    }

    public boolean canScrollVertically() {
        return false;
    }
}
