// Stand-in for androidx.slice.widget.GridRowView (slice-view, not served): a slice's row of cells; how
// many cells fit is worked out once the row has a width, then the cells are laid out again.
package androidx.slice.widget;

import android.content.Context;

public class GridRowView extends SliceChildView {
    public int mMaxCells = -1;
    public boolean mMaxCellUpdateScheduled;

    public GridRowView(Context context) {
        super(context);
    }

    /** Cells of at least 48dp that fit the row's width; -1 before the row is laid out. */
    public int getMaxCells() {
        return getWidth() == 0 ? -1 : Math.max(1, (int) (getWidth() / (48 * getResources().getDisplayMetrics().density)));
    }

    public void populateViews() {
        requestLayout();
    }
}
