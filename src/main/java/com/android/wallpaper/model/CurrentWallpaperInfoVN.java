/*
 * Wallpaper info for the wallpaper currently set, carrying attribution strings, an action URL, a
 * title, a version and pixel dimensions, all appended after the base parcel data.
 */
package com.android.wallpaper.model;

import android.os.Parcel;

import java.util.ArrayList;

import parceling.CurrentWallpaperCreator;

public class CurrentWallpaperInfoVN extends WallpaperInfo {
    public static final Creator<CurrentWallpaperInfoVN> CREATOR = new CurrentWallpaperCreator(1);

    public String actionUrl;

    public String attributionTitle;

    /**
     * A raw list written with writeStringList, so it must hold only strings.
     */
    public ArrayList attributions;
    public int height;

    public int version;

    public int width;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Base color data comes first, then attributions, version, actionUrl, attributionTitle,
        // width and height, and any reader has to follow this exact order.
        super.writeToParcel(parcel, i);
        parcel.writeStringList(this.attributions);
        parcel.writeInt(this.version);
        parcel.writeString(this.actionUrl);
        parcel.writeString(this.attributionTitle);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    public CurrentWallpaperInfoVN(Parcel parcel) {
        super(parcel);
    }
}
