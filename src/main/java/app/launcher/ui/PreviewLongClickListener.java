/*
 * Long-click handler for the saved-wallpaper grid that asks the user to confirm before a wallpaper
 * card is deleted; header rows get no dialog.
 */
package app.launcher.ui;

import android.app.Activity;
import android.view.View;

import helper.AppInstallHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.setting.sub.DialogClickDispatcher;
import com.welrovan.os14.launcher.R;

public final class PreviewLongClickListener implements View.OnLongClickListener {
    public final int position;
    public final MineWallpaperAdapter owner;
    public final int mode;

    public PreviewLongClickListener(MineWallpaperAdapter owner, int mode, int position) {
        this.owner = owner;
        this.mode = mode;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // Only mode 0, the card view type, offers deletion; the position was captured when the row
        // was bound.
        if (this.mode == 0) {
            MineWallpaperAdapter owner = this.owner;
            // The first two rows are headers
            WallpaperEntry entry = (WallpaperEntry) owner.view.wallpapers.get(this.position - 2);
            Activity activity = owner.view.activity;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, AppInstallHelper.getDialogTheme(activity));
            builder.setMessage(R.string.delete_wallpaper_message);
            // The positive button hands this listener and the chosen entry to
            // DialogClickDispatcher with code 2; the negative button has no listener, so it only
            // closes the dialog.
            builder.setPositiveButton(R.string.delete_wallpaper, new DialogClickDispatcher(2, this, entry));
            builder.setNegativeButton(R.string.keep, null);
            builder.show();
        }
        // Returning true consumes every long click, header rows included.
        return true;
    }
}
