package ui.grid;

import androidx.recyclerview.widget.GridLayoutManager;

import live.wallpaper.ui.WallpaperAdapter;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final WallpaperAdapter adapter;
    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(WallpaperAdapter wallpaperAdapter, GridLayoutManager gridLayoutManager) {
        this.adapter = wallpaperAdapter;
        this.layoutManager = gridLayoutManager;
    }

    // View type 2 takes a single span, every other type the layout manager's full span count.
    @Override
    public final int getSpanSize(int i) {
        // Reads the adapter's view type at position i, so i must be valid for the adapter.
        return this.adapter.getItemViewType(i) == 2 ? 1 : this.layoutManager.getSpanCount();
    }
}
