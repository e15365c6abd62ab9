/*
 * Opens a delete dialog for a long-pressed local wallpaper, passing the pressed view on so
 * WallpaperDeleteListener can read its tag.
 */
package app.launcher.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.theme.store.WallpaperLocalView;

public final class WallpaperLongClickListener implements AdapterView.OnItemLongClickListener {
    public final WallpaperLocalView wallpaperView;

    public WallpaperLongClickListener(WallpaperLocalView wallpaperView) {
        this.wallpaperView = wallpaperView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Item id 0 is never offered for deletion; returning true still consumes the long press.
        if (id == 0) {
            return true;
        }

        AlertDialog dialog = new AlertDialog.Builder(wallpaperView.activity).create();
        dialog.setTitle("deletewallpaper");
        dialog.setButton("delete", new WallpaperDeleteListener(this, view, dialog));
        dialog.show();
        return true;
    }
}
