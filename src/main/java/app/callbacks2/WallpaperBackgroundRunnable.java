/*
 * Sets a NotificationCenterView's background from the current wallpaper, or from a fallback
 * drawable, according to mode. Mode 0 crops the wallpaper's centre to the view's size. Any other
 * mode moves the view up by its own height, then posts a mode 0 runnable and a StartupTask to the
 * view's queue, which run in that order.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.theme.store.util.WallpaperUtils;

public final class WallpaperBackgroundRunnable implements Runnable {
    public final int mode;
    public final NotificationCenterView view;

    public WallpaperBackgroundRunnable(NotificationCenterView notificationCenterView, int mode) {
        this.mode = mode;
        this.view = notificationCenterView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                NotificationCenterView notificationCenterView = view;
                try {
                    Bitmap currentWallpaper = WallpaperUtils.getCurrentWallpaper(notificationCenterView.getContext());
                    if (currentWallpaper != null) {
                        // Crop the centre of the wallpaper to the size of the view
                        notificationCenterView.wallpaperDrawable = new BitmapDrawable(Bitmap.createBitmap(currentWallpaper, Math.max(0, (currentWallpaper.getWidth() - notificationCenterView.getWidth()) / 2 - 1), Math.max(0, (currentWallpaper.getHeight() - notificationCenterView.getHeight()) / 2 - 1), Math.min(notificationCenterView.getWidth(), currentWallpaper.getWidth()), Math.min(notificationCenterView.getHeight(), currentWallpaper.getHeight())));
                    }
                    // When no wallpaper is returned, a drawable kept from an earlier run is still
                    // used if present.
                    if (notificationCenterView.wallpaperDrawable != null) {
                        notificationCenterView.getClass();
                        notificationCenterView.setBackgroundDrawable(notificationCenterView.wallpaperDrawable);
                        return;
                    }
                    notificationCenterView.setBackgroundResource(R.drawable.background_more_drawer2);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    notificationCenterView.setBackgroundResource(R.drawable.background_more_drawer2);
                    return;
                }
            default:
                NotificationCenterView notificationCenterView2 = this.view;
                // The negative height places the view fully above its laid-out position.
                notificationCenterView2.setTranslationY(-notificationCenterView2.getHeight());
                notificationCenterView2.post(new WallpaperBackgroundRunnable(notificationCenterView2, 0));
                notificationCenterView2.post(new StartupTask(2));
                return;
        }
    }
}
