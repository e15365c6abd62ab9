/*
 * Sets the gaps around each grid cell. The first row gets no top gap and every other row gets
 * spacing on top, and each cell gets spacing at the bottom. Column 0 gets sideSpacing on the left
 * and spacing on the right, and the other columns get the reverse. horizontalSpacing is stored as
 * sideSpacing and verticalSpacing as spacing.
 */
package app.launcher.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int sideSpacing;
    public final int spacing;

    public GridSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.sideSpacing = horizontalSpacing;
        this.spacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Column index: with spanCount 3, position 4 gives 1. A view with no adapter position (-1)
        // gives -1, which takes the else branch with no top gap. spanCount 0 would throw.
        int position1 = position % spanCount;
        int topOffset = position < spanCount ? 0 : spacing;
        if (position1 == 0) {
            outRect.set(sideSpacing, topOffset, spacing, spacing);
        } else {
            outRect.set(spacing, topOffset, sideSpacing, spacing);
        }
    }
}
