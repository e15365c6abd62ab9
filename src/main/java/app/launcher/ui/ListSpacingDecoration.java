/*
 * Offsets grid items using the column count taken from WallpaperGridAdapter at layout time: the
 * first column gets edgeSpacing on its left and innerSpacing on its right, every other column the
 * reverse, and all items but the first row get innerSpacing on top. Every item gets innerSpacing
 * below.
 */
package app.launcher.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    public final WallpaperGridAdapter holderSource;

    public final int edgeSpacing;

    public final int innerSpacing;

    public ListSpacingDecoration(WallpaperGridAdapter holderSource, int edgeSpacing, int innerSpacing) {
        this.holderSource = holderSource;
        this.edgeSpacing = edgeSpacing;
        this.innerSpacing = innerSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State rvState) {
        super.getItemOffsets(outRect, view, parent, rvState);
        int position = parent.getChildAdapterPosition(view);
        int spanCount = holderSource.columns;
        // Example with 2 columns: position 3 is column 1 of the second row, so it gets inner left,
        // inner top, edge right and inner bottom offsets.
        int spanIndex = position % spanCount;

        if (spanIndex == 0) {
            outRect.set(edgeSpacing, position >= spanCount ? innerSpacing : 0, innerSpacing, innerSpacing);
        } else {
            outRect.set(innerSpacing, position >= spanCount ? innerSpacing : 0, edgeSpacing, innerSpacing);
        }

    }
}
