/*
 * Wallpaper info that names an image in app resources by resource name, resource id and thumbnail
 * id. Equality and hashing use those three fields, and parceling appends them after the base
 * class's color data.
 */
package com.android.wallpaper.model;

import app.callbacks.ParcelCreator;

import android.os.Parcel;

public class AppResourceWallpaperInfo extends WallpaperInfo {
    public static final Creator<AppResourceWallpaperInfo> CREATOR = new ParcelCreator(0);
    public int resourceId;

    public int thumbnailResId;

    public String resourceName;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AppResourceWallpaperInfo) {
            AppResourceWallpaperInfo appResourceWallpaperInfo = (AppResourceWallpaperInfo) obj;
            // resourceName must be non-null here and in hashCode, or both throw
            // NullPointerException.
            return this.resourceName.equals(appResourceWallpaperInfo.resourceName) && this.resourceId == appResourceWallpaperInfo.resourceId && this.thumbnailResId == appResourceWallpaperInfo.thumbnailResId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 17/31 hash: 17 * 31 = 527 seeds the name's hash, then each int field is
        // folded in with another * 31. This matches the fields that equals compares.
        return ((((527 + this.resourceName.hashCode()) * 31) + this.resourceId) * 31) + this.thumbnailResId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Writes name, resourceId, then thumbnailResId after the base fields, so any reader must
        // consume them in this order.
        parcel.writeString(this.resourceName);
        parcel.writeInt(this.resourceId);
        parcel.writeInt(this.thumbnailResId);
    }

    public AppResourceWallpaperInfo(Parcel parcel) {
        super(parcel);
    }
}
