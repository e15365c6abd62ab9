/*
 * Wallpaper info for an image at a URI, built either from a parcel or from a URI. getAsset creates
 * a NetworkAsset for that URI on first use and returns the same instance afterward.
 */
package com.android.wallpaper.model;

import app.callbacks.ParcelCreator;
import app.callbacks.WallpaperColorHolder;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;

import java.util.PriorityQueue;

import asset.Asset;
import asset.NetworkAsset;

/** WallpaperInfo which is hosted on the network. */
public class NetworkWallpaperInfo extends ImageWallpaperInfo {


    public static final Creator<NetworkWallpaperInfo> CREATOR =
            new ParcelCreator(2);

    public NetworkWallpaperInfo(Parcel in) {
        super(in);
    }

    public NetworkWallpaperInfo(Uri uri) {
        // This constructor skips the parcel path, so it sets the color holder itself.
        colorInfo = new WallpaperColorHolder();
        new PriorityQueue<>();
        this.uri = uri;
    }

    @Override
    public final Asset getAsset(Context context) {
        // The asset is created once and reused, so it keeps the context from the first call and
        // ignores contexts passed later.
        if (this.asset == null) {
            this.asset = new NetworkAsset(context, uri);
        }
        return this.asset;
    }
}
