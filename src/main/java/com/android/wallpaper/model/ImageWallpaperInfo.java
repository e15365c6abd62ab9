package com.android.wallpaper.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;

import asset.Asset;

/** A wallpaper shown from one image at uri; its asset is made on first use. */
public abstract class ImageWallpaperInfo extends WallpaperInfo {
    public Uri uri;
    public Asset asset;

    public ImageWallpaperInfo() {
    }

    /** Reads what writeToParcel wrote: the parent's fields, then the uri. */
    public ImageWallpaperInfo(Parcel in) {
        super(in);
        uri = Uri.parse(in.readString());
    }

    public abstract Asset getAsset(Context context);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(uri.toString());
    }
}
