/*
 * Parcelable holder of one wallpaper's fields. writeToParcel writes them in a fixed order, and
 * CREATOR, a ParcelCreator of kind 23, rebuilds the item, so any added or reordered field must
 * change the write order and that reader together. The write order is not the declaration order.
 */
package com.liveeffectlib.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

import app.callbacks.ParcelCreator;

/**
 * One live wallpaper of the catalogue: its name and id, thumbnail and local files, its type (which
 * preview opens it), like count and badges. Written in the order that ParcelCreator kind 23 reads.
 */
public class WallpaperItem implements Parcelable {
    public String name;
    public String thumbnailUrl;
    public String localPath;
    /**
     * Written after version and before category, not at this declaration's position.
     */
    public int type;
    public boolean isNew;
    public String[] filePaths;
    public String[] imagePaths;
    public String id;
    public long size;
    public int likeCount;
    public int version;
    public int category;
    public String thumbnailPath;
    public String favoriteData;
    public String preview;
    public long updateTime;
    public boolean isHot;
    public long downloadTime;
    public boolean alwaysShowBadge;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(thumbnailUrl);
        out.writeString(localPath);
        // Booleans go out as single bytes, 1 for true and 0 for false.
        out.writeByte((byte) (isNew ? 1 : 0));
        out.writeStringArray(filePaths);
        out.writeStringArray(imagePaths);
        out.writeString(id);
        out.writeLong(size);
        out.writeInt(likeCount);
        out.writeInt(version);
        out.writeInt(type);
        out.writeInt(category);
        out.writeString(thumbnailPath);
        out.writeString(favoriteData);
        out.writeString(preview);
        out.writeLong(updateTime);
        out.writeByte((byte) (isHot ? 1 : 0));
        out.writeLong(downloadTime);
        out.writeByte((byte) (alwaysShowBadge ? 1 : 0));
    }

    /**
     * The reader behind this creator must consume fields in exactly the order writeToParcel emits
     * them, or every later field comes back misread.
     */
    public static final Parcelable.Creator<WallpaperItem> CREATOR = new ParcelCreator(23);
}
