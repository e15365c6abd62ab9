/*
 * Gives each grid item left and right offsets that split the spacing across spanCount columns,
 * with a full spacing above the first spanCount positions and half a spacing between later rows.
 * spanCount and spacing have no defaults, so both must be set before layout; a spanCount of 0
 * divides by zero.
 */
package app.launcher.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {
    public int spanCount;

    public int spacing;

    public GridSpacingDecoration2() {
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State rvState) {
        super.getItemOffsets(outRect, view, parent, rvState);
        int position = parent.getChildAdapterPosition(view);

        // -1 means the view has no adapter position, for example while it is being removed, so its
        // offsets stay as super set them.
        if (position != -1) {

            // For ordinary grids the column is derived from the position; a staggered layout
            // overrides it below.
            int spanIndex = position % this.spanCount;
            // Staggered grids report the real column through the layout params.
            if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            }

            int columnWidth = parent.getMeasuredWidth() / this.spanCount;
            int itemWidth = (parent.getMeasuredWidth() - this.spacing) / this.spanCount;
            // Example: width 1000, spanCount 2, spacing 20 gives columnWidth 500 and itemWidth
            // 490; column 0 gets left 20 and right 0, column 1 gets left 10 and right 10.
            int left = this.spacing - spanIndex * (columnWidth - itemWidth);
            int halfSpacing = this.spacing / 2;
            // The first row is taken as the first spanCount positions, even in a staggered layout.
            if (position < this.spanCount) {
                outRect.set(left, this.spacing, this.spacing - left, halfSpacing);
            } else {
                outRect.set(left, halfSpacing, this.spacing - left, halfSpacing);
            }
        }
    }
}
