package app.launcher.ui;

import android.content.Intent;
import android.view.View;

import com.welrovan.theme.store.WallpaperEachCategoryActivity;

/** Kind 0: a tapped cell of the wallpaper grid opens the wallpapers of its category (the cell's label).
 * Kind 2: a tapped entry of an IconListFragment goes to the fragment's EntryListener. */
public final class GridItemClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object adapter;

    public GridItemClickListener(int position, int kind, Object adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            app.jalrovik.IconListFragment f = (app.jalrovik.IconListFragment) adapter;
            if (f.getEntryListener() != null) f.getEntryListener().onEntryChosen(f.getItems().get(position));
            return;
        }
        WallpaperGridAdapter adapter = (WallpaperGridAdapter) this.adapter;
        adapter.context.startActivity(new Intent(adapter.context, WallpaperEachCategoryActivity.class)
                .putExtra("wallpaper_data", adapter.labels[position]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
