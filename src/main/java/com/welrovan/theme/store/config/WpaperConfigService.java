/*
 * Points WallpaperRepository.configFile at wallpaper_config.json in the app's files directory. It
 * then hands that file, the catalogue address and an action string to ThemeConfigService.fetch.
 * loadConfig fetches only when no cached file exists yet, while refreshConfig always fetches.
 */
package com.welrovan.theme.store.config;

import android.content.Context;

import java.io.File;

import repository.WallpaperRepository;

/** Fetches the wallpaper catalogue JSON into WallpaperRepository's cache file, as ThemeConfigService does for themes. */
public class WpaperConfigService {
    public static final String CONFIG_URL =
            "https://wallpapers.example/server_resource_update/wallpaper/wallpaper_config.json";

    public static void loadConfig(Context context) {
        refreshFile(context);
        // refreshFile has just run, so this existence check looks at this context's files
        // directory and not at an unset or earlier path.
        if (!WallpaperRepository.configFile.exists()) {
            refreshConfig(context);
        }
    }

    public static void refreshConfig(Context context) {
        refreshFile(context);
        ThemeConfigService.fetch(context, CONFIG_URL, WallpaperRepository.configFile,
                "com.welrovan.theme_WALLPAPER_ONLINE_ACTION");
    }

    static void refreshFile(Context context) {
        WallpaperRepository.configFile = new File(context.getFilesDir(), "wallpaper_config.json");
    }
}
