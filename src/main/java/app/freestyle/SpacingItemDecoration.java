/*
 * Supplies item offsets in one of two layouts fixed at construction: the constructor taking
 * spacing selects mode 0, and the no-argument constructor selects mode 1.
 */
package app.freestyle;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    // 0: two-column grid spacing, 1: list spacing with larger bottom gaps at the ends
    public final int mode;
    public int spacing;

    /**
     * List mode leaves spacing at 0, so its offsets stay zero until the public field is set.
     */
    public SpacingItemDecoration() {
        mode = 1;
    }

    public SpacingItemDecoration(int spacing) {
        mode = 0;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
            case 0: {
                // The super call zeroes every side, so the right offset stays 0 in grid mode.
                super.getItemOffsets(outRect, view, parent, state);

                final int position = parent.getChildAdapterPosition(view);
                final int value = spacing;

                outRect.top = value / 2;
                outRect.bottom = value / 2;

                // With spacing 30, mul is 45 - 30 = 15, so even positions get a left offset of 30
                // and odd ones 15.
                final int mul = value * 3 / 2 - value;
                final int i = position % 2;
                outRect.left = value - mul * i;

                break;
            }
            case 1: {
                super.getItemOffsets(outRect, view, parent, state);
                final int itemPosition = parent.getChildAdapterPosition(view);

                final int space = spacing;
                if (itemPosition == 0) {
                    outRect.set(space, 0, space, space * 5);
                } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                    outRect.set(space, space, space, space * 14);
                } else {
                    outRect.set(space, space, space, space);
                }

                break;
            }
        }
    }
}
