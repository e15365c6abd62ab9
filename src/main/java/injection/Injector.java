package injection;

import android.app.WallpaperManager;
import android.content.Context;

/**
 * The picker's shared objects: built lazily by their users and kept here (callers lock the
 * injector while filling a slot).
 */
public class Injector {
    /** Base address of the picker's remote configs (themed icon data). */
    public static String requestSourceId = "https://resources.example/launcher/";

    public Object preferences;
    public Object statusChecker;
    public Object sectionFactory;

    /** Writes wallpapers for the picker. */
    public WallpaperManager getWallpaperPersister(Context context) {
        return WallpaperManager.getInstance(context.getApplicationContext());
    }

    /** Reads the current wallpaper files. */
    public WallpaperManager getWallpaperManagerCompat(Context context) {
        return WallpaperManager.getInstance(context.getApplicationContext());
    }
}
