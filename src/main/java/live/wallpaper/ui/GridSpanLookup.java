/*
 * Tells a GridLayoutManager how many columns each adapter position occupies, based on the view
 * type the ContentAdapter reports for it. Types 1, 2, 16, 32, 64 and 128 take one span; any other
 * type takes the whole current span count, so type 4 on a four-column grid returns 4 and fills its
 * row.
 */
package live.wallpaper.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.rgblight.ContentAdapter;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ContentAdapter adapter;
    public final GridLayoutManager layoutManager;

    public GridSpanLookup(ContentAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int i) {
        int viewType = adapter.getItemViewType(i);
        // These item types take a single span; all others fill the row.
        if (viewType == 2
                || viewType == 1
                || viewType == 16
                || viewType == 64
                || viewType == 128
                || viewType == 32) {
            return 1;
        } else {
            return layoutManager.getSpanCount();
        }
    }
}
