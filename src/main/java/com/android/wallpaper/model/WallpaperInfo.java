/*
 * Base parcelable wallpaper description holding a color holder. The parcel constructor and
 * writeToParcel read and write the colors parcelable followed by the color index int. Subclasses
 * append their own fields after calling super. EXECUTOR is a cached thread pool shared by all
 * instances.
 */
package com.android.wallpaper.model;

import app.callbacks.WallpaperColorHolder;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.wallpaper.util.WallpaperColorWrap;

import java.util.PriorityQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class WallpaperInfo implements Parcelable {

    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public WallpaperColorHolder colorInfo;

    /**
     * Leaves colorInfo null, so a subclass using this constructor must set it before writeToParcel
     * runs.
     */
    public WallpaperInfo() {
    }

    public WallpaperInfo(Parcel parcel) {
        colorInfo = new WallpaperColorHolder();
        new PriorityQueue<>();
        ClassLoader classLoader = WallpaperColorWrap.class.getClassLoader();
        // Reads colors, then the index, in the order writeToParcel writes them.
        // WallpaperColorWrap's class loader is needed to unparcel that type.
        colorInfo = new WallpaperColorHolder((WallpaperColorWrap) parcel.readParcelable(classLoader), Integer.valueOf(parcel.readInt()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        WallpaperColorHolder wallpaperColorHolder = this.colorInfo;
        // colorInfo must be non-null here or this throws NullPointerException.
        dest.writeParcelable(wallpaperColorHolder.colors, flags);
        dest.writeInt(wallpaperColorHolder.colorIndex);
    }
}
