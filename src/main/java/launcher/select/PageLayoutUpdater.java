/*
 * Runnable that reapplies the activity's grid settings to each of the first pageCount pages of
 * pagedView, asks each page for a new layout, then lays out pagedView itself. Absent children are
 * skipped, so a pageCount above the child count does no harm.
 */
package launcher.select;

import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.select.view.PageLayout;

public final class PageLayoutUpdater implements Runnable {

    public final SelectAppsActivity activity;
    public final int pageCount;
    public final int topPadding;
    public final int bottomPadding;

    public PageLayoutUpdater(SelectAppsActivity activity, int pageCount, int topPadding, int bottomPadding) {
        this.activity = activity;
        this.pageCount = pageCount;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final void run() {
        int index = 0;

        for (int count = pageCount; index < count; ++index) {
            PageLayout page = (PageLayout) activity.pagedView.getChildAt(index);
            if (page != null) {
                int rowCount = activity.rowCount;
                int columnCount = activity.columnCount;
                // activity.rowCount goes to setColumnCount, and columnCount goes to setRowCount.
                page.setColumnCount(rowCount);
                page.setRowCount(columnCount);
                // topPadding feeds setMCellWidth and bottomPadding feeds setMCellHeight; a zero or
                // negative value leaves that cell size as it was.
                if (topPadding > 0) {
                    page.setMCellWidth(topPadding);
                }

                if (bottomPadding > 0) {
                    page.setMCellHeight(bottomPadding);
                }

                page.requestLayout();
            }
        }

        activity.pagedView.requestLayout();
    }
}
