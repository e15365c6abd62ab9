/*
 * Wallpaper info for the default wallpaper that adds no fields of its own, so its parcel form is
 * just the base color data.
 */
package com.android.wallpaper.model;

import app.callbacks.ParcelCreator;

import android.os.Parcel;

/**
 * {@link WallpaperInfo} representing the user's default wallpaper.
 */
public class DefaultWallpaperInfo extends WallpaperInfo {


    public static final Creator<DefaultWallpaperInfo> CREATOR =
            new ParcelCreator(1);

    public DefaultWallpaperInfo(Parcel in) {
        super(in);
    }
}
