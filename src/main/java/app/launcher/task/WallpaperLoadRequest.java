/*
 * Immutable bundle of everything one network wallpaper load needs, with failures routed back to
 * the caller's listener.
 */
package app.launcher.task;

import androidx.lifecycle.WallpaperPreferences;

import app.pool.SharedResourceHolder;
import com.android.wallpaper.model.NetworkWallpaperInfo;

/**
 * One wallpaper load: the wallpaper, its list position, the picker's preferences and the result listener.
 */
public final class WallpaperLoadRequest {

    public final WallpaperPreferences preferences;
    public final int position;
    public final NetworkWallpaperInfo wallpaper;

    public final SharedResourceHolder listener;

    public WallpaperLoadRequest(WallpaperPreferences preferences,
                                NetworkWallpaperInfo wallpaper,
                                int position,
                                SharedResourceHolder listener) {
        this.preferences = preferences;
        this.wallpaper = wallpaper;
        this.position = position;
        this.listener = listener;
    }

    /**
     * Forwards the failure to the listener's handleSetError; a null listener passed to the
     * constructor makes this throw NullPointerException.
     */
    public final void reportError(Throwable error) {
        listener.handleSetError(error);
    }
}
