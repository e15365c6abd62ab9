/*
 * Deletes the wallpaper whose base name is the pressed item's tag, trying both the .jpg and .png
 * names, then reloads the local wallpaper list into the owning view, refreshes its adapter and
 * closes the dialog.
 */
package app.launcher.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import repository.WallpaperRepository;

public final class WallpaperDeleteListener implements DialogInterface.OnClickListener {
    public final WallpaperLongClickListener owner;
    public final View itemView;
    public final AlertDialog dialog;

    public WallpaperDeleteListener(WallpaperLongClickListener owner, View itemView, AlertDialog dialog) {
        this.owner = owner;
        this.itemView = itemView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The pressed view must carry a tag, since its text is the file's base name.
        final String fileName = itemView.getTag().toString();
        WallpaperRepository.deleteFile(fileName + ".jpg");
        WallpaperRepository.deleteFile(fileName + ".png");
        owner.wallpaperView.wallpapers = WallpaperRepository.getLocalWallpapers();
        owner.wallpaperView.adapter.notifyDataSetChanged();
        dialog.cancel();
    }
}
