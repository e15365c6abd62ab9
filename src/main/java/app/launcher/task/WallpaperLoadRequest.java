package app.launcher.task;

import androidx.lifecycle.f1_2;

import app.pool.SharedResourceHolder;
import com.android.wallpaper.model.NetworkWallpaperInfo;

/**
 * One wallpaper load: the wallpaper, its list position, the owner and the result listener.
 */
public final class WallpaperLoadRequest {

    public final f1_2 lifecycleOwner;
    public final int position;
    public final NetworkWallpaperInfo wallpaper;

    public final SharedResourceHolder listener;

    public WallpaperLoadRequest(f1_2 owner,
                                NetworkWallpaperInfo wallpaper,
                                int position,
                                SharedResourceHolder listener) {
        this.lifecycleOwner = owner;
        this.wallpaper = wallpaper;
        this.position = position;
        this.listener = listener;
    }

    /**
     * Errors go straight to the listener, with no retry or lifecycle check.
     */
    public final void reportError(Throwable error) {
        listener.handleSetError(error);
    }
}
