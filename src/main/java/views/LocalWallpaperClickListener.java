/*
 * Handles clicks on the saved-wallpaper grid, following LocalWallpaperAdapter's layout: position 0
 * is the add cell and later positions are entries. Both branches start an activity for result from
 * view.activity with request code 1. The result handler therefore receives a gallery pick and a
 * return from WallpaperSetActivity under the same code.
 */
package views;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.theme.store.WallpaperLocalView;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.io.File;

import app.launcher.ui.WallpaperEntry;

/** Cell 0 picks a picture from the gallery (its result comes back under request code 1); another cell opens its wallpaper in WallpaperSetActivity. */
public final class LocalWallpaperClickListener implements AdapterView.OnItemClickListener {
    public final WallpaperLocalView view;

    public LocalWallpaperClickListener(WallpaperLocalView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        if (position == 0) {
            view.activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
            return;
        }
        // Reads the entry through the adapter, which already applies the one-position shift for
        // the add cell.
        WallpaperEntry entry = (WallpaperEntry) parent.getAdapter().getItem(position);
        view.activity.startActivityForResult(new Intent(view.activity, WallpaperSetActivity.class).setData(Uri.fromFile(new File(entry.path))), 1);
    }
}
