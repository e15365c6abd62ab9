package com.tcg.libgdxwallpaper;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

import app.toolbox.FireworkRenderer;
import app.toolbox.FireworkWallpaperEngine;

/**
 * The firework live wallpaper: libGDX runs the FireworkRenderer (the same one as the toolbox's
 * firework screen, with its files in .data/firework) on the wallpaper's engine.
 */
public class FireworkLiveWallpaper extends AndroidLiveWallpaperService {
    public FireworkRenderer renderer;
    public FireworkWallpaperEngine engine;

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        renderer = new FireworkRenderer(this, getExternalFilesDir(null) + "/.data/firework");
        renderer.wallpaperEngine = engine;
        initialize(renderer, new AndroidApplicationConfiguration());
    }

    @Override
    public Engine onCreateEngine() {
        engine = new FireworkWallpaperEngine(this);
        if (renderer != null) renderer.wallpaperEngine = engine;
        return engine;
    }
}
