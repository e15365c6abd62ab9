package wallpaper2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A gap of spacing px between the items of a horizontal list (none after the last). */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    public final int spacing;

    public SpacingItemDecoration(Context context, int spacing) {
        this.context = context;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION) gapAfter(outRect, position, parent, spacing);
    }

    /** Puts a gap of spacing px right of the item at position, unless it is the list's last. */
    public static void gapAfter(Rect outRect, int position, RecyclerView parent, int spacing) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && position < adapter.getItemCount() - 1) {
            outRect.right = spacing;
        }
    }
}
