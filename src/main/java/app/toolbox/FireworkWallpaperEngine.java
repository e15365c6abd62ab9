/*
 * A live-wallpaper engine that records visibility for FireworkRenderer. While paused is true, the
 * renderer draws only the background and adds no new fireworks.
 */
package app.toolbox;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.tcg.libgdxwallpaper.FireworkLiveWallpaper;

public final class FireworkWallpaperEngine extends AndroidLiveWallpaperService.AndroidWallpaperEngine {
    public boolean paused;
    public final FireworkLiveWallpaper wallpaper;

    public FireworkWallpaperEngine(FireworkLiveWallpaper fireworkLiveWallpaper) {
        // The qualified super() call is needed because AndroidWallpaperEngine is an inner class of
        // the service.
        fireworkLiveWallpaper.super();
        this.wallpaper = fireworkLiveWallpaper;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.paused = false;
    }

    @Override
    public final void onPause() {
        this.paused = true;
        FireworkRenderer renderer = this.wallpaper.renderer;
        if (renderer != null) {
            // One frame is rendered after paused is set, so it takes the background-only branch.
            renderer.render();
        }
        super.onPause();
    }
}
