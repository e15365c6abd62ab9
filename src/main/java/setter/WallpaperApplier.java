package setter;

import android.app.WallpaperManager;

import java.util.Optional;

/**
 * Sets the picked wallpaper for the theme picker: it keeps the screen orientation it locked while
 * the destination dialog is up (empty when none was locked), the wallpaper preferences and the
 * persister that writes the wallpaper.
 */
public final class WallpaperApplier {
    public Optional<Integer> savedOrientation = Optional.empty();
    public Object preferences;
    public WallpaperManager persister;

    // called by ThemePickerFragment before it builds its sections: readies the system wallpaper manager
    public static void prepare(android.content.Context context) {
        WallpaperManager.getInstance(context);
    }
}
