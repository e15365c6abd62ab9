package app.launcher.ui;

import android.content.Intent;
import android.view.View;

import com.welrovan.theme.store.WallpaperEachCategoryActivity;

/** Kind 0: a tapped cell of the wallpaper grid opens the wallpapers of its category (the cell's label). */
public final class GridItemClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final WallpaperGridAdapter adapter;

    public GridItemClickListener(int position, int kind, WallpaperGridAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, WallpaperEachCategoryActivity.class)
                .putExtra("wallpaper_data", adapter.labels[position]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
