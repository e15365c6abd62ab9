/*
 * Grid adapter for saved wallpapers. Position 0 is a fixed add cell, and each later position maps
 * to view.wallpapers shifted by one. getView reuses ImageViews and sizes each to a third of the
 * grid width, with a 16:9 portrait height. Each wallpaper file loads through Glide with the view's
 * placeholder.
 */
package views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.WallpaperLocalView;

import java.io.File;

import app.launcher.ui.WallpaperEntry;

/** The saved-wallpaper grid: cell 0 adds a picture from the gallery, the others show view.wallpapers. */
public final class LocalWallpaperAdapter extends BaseAdapter {
    public final WallpaperLocalView view;

    public LocalWallpaperAdapter(WallpaperLocalView view) {
        this.view = view;
    }

    @Override
    public int getCount() {
        // The extra one is the add cell, so an empty or null list still shows one cell.
        return (view.wallpapers == null ? 0 : view.wallpapers.size()) + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 has no entry; position n reads wallpapers[n - 1].
        return position == 0 ? null : view.wallpapers.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
        int size = parent.getWidth() / 3;
        // For example, a 720 px grid gives cells 240 by 426 px, since the integer division
        // truncates.
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size * 16 / 9));
        if (position == 0) {
            // A reused view may still have a file load in flight; clearing it stops that load from
            // replacing the add icon.
            Glide.with(cell).clear(cell);
            cell.setScaleType(ImageView.ScaleType.CENTER);
            cell.setImageResource(android.R.drawable.ic_input_add);
        } else {
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(cell).load(new File(((WallpaperEntry) getItem(position)).path)).placeholder(view.placeholderDrawable).into(cell);
        }
        return cell;
    }
}
