package launcher.blur;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.colors.BackgroundExecutor;

/**
 * Hears the system's wallpaper change (the launcher registers it) and makes the blur again:
 * Launcher2 kind 0 saves the blurred wallpaper, then the blur manager loads it and tells its
 * drawables.
 */
public final class WallpaperBlurReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        rebuild(context);
    }

    /** Off the main thread: the blur file, then the manager's blur bitmap. */
    public static void rebuild(Context context) {
        BlurManager manager = BlurManager.getInstance(context);
        BackgroundExecutor.execute(() -> {
            new com.welrovan.os14.launcher.Launcher2(0).run();
            manager.refreshBlur();
        });
    }
}
