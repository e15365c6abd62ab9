package com.liveeffectlib.wallpaper;

import android.service.wallpaper.WallpaperService;

import live.wallpaper.ui.LiveWallpaperEngine;

/** The live-effect wallpaper service; running is true while an engine is alive. */
public class LiveWallpaperServices extends WallpaperService {
    public static boolean running;

    @Override
    public Engine onCreateEngine() {
        return new LiveWallpaperEngine(this, this);
    }
}
