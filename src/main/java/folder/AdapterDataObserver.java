package folder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ui.ThemePreviewAdapter4;
import wallpaper2.SpacingItemDecoration;

import com.welrovan.toolboxlib.views.ToolboxThemeView;
import com.welrovan.toolboxlib.views.ToolboxWallpaperView;

/**
 * Item spacing of several lists, chosen by kind: 1 spaces a theme's preview row by the adapter's
 * itemSpacing; 6 and 7 space the toolbox theme and wallpaper grids by the view's padding, edges
 * included (so n columns have n + 1 gaps, as their adapters size the tiles). Other kinds add none.
 */
public final class AdapterDataObserver extends RecyclerView.ItemDecoration {
    public final Object owner;
    public final int kind;

    public AdapterDataObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        switch (kind) {
            case 1:
                // No gap after the last preview.
                SpacingItemDecoration.gapAfter(outRect, position, parent, ((ThemePreviewAdapter4) owner).itemSpacing);
                return;
            case 6:
            case 7:
                int spacing = kind == 6 ? ((ToolboxThemeView) owner).getPadding() : ((ToolboxWallpaperView) owner).getPadding();
                int spans = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                int column = position % spans;
                outRect.left = spacing - column * spacing / spans;
                outRect.right = (column + 1) * spacing / spans;
                if (position < spans) outRect.top = spacing;
                outRect.bottom = spacing;
                return;
            default:
        }
    }
}
