/*
 * Each time the filter popup closes, starts a new background thread running WallpaperRunnable for
 * the activity with the arguments false and 1.
 */
package app.launcher.ui;

import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;
import wallpaper.WallpaperRunnable;

public final class FilterPopupDismissListener implements PopupWindow.OnDismissListener {
    public final NewThemeTabActivity activity;

    public FilterPopupDismissListener(NewThemeTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        new Thread(new WallpaperRunnable(activity, false, 1)).start();
    }
}
