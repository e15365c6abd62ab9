/*
 * Wraps wallpaper colours so they can be compared and passed in a Parcel. The constructor from
 * WallpaperColors copies its main colours and builds weighted populations from them. The Parcel
 * constructor rebuilds both collections from exactly what writeToParcel wrote. The platform object
 * itself is never parcelled, so a copy read back has wallpaperColors null. equals and hashCode
 * look only at mainColors and allColors, never at wallpaperColors.
 */
package com.android.wallpaper.util;

import android.app.WallpaperColors;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Wallpaper colours as the picker keeps them: the platform WallpaperColors (when known), the main
 * colours in order and the colour populations (colour to weight).
 */
public final class WallpaperColorWrap implements Parcelable {
    /** Colours of the home wallpaper last seen by the picker; read by the launcher preview. */
    public static WallpaperColorWrap cachedHomeColors;
    public static WallpaperColorWrap cachedLockColors;

    public final WallpaperColors wallpaperColors;
    public final List<Color> mainColors = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, so writeToParcel writes, and the Parcel constructor
     * reads back, the entries in main-colour order.
     */
    public final Map<Integer, Integer> allColors = new LinkedHashMap<>();

    public WallpaperColorWrap(WallpaperColors colors) {
        this.wallpaperColors = colors;
        if (colors != null) {
            List<Color> main = colors.getMainColors();
            mainColors.addAll(main);
            // Earlier main colours weigh more.
            for (int i = 0; i < main.size(); i++) {
                // Weights count down from the list size: three main colours get 3, 2 and 1. If two
                // main colours share an ARGB value, the later put keeps the key's first position
                // but replaces its weight with the smaller one.
                allColors.put(main.get(i).toArgb(), main.size() - i);
            }
        }
    }

    /**
     * Reads in the same order writeToParcel writes: a count and that many ARGB ints for
     * mainColors, then a count and that many key/value pairs for allColors.
     */
    public WallpaperColorWrap(Parcel parcel) {
        this.wallpaperColors = null;
        int n = parcel.readInt();
        for (int i = 0; i < n; i++) {
            // Color.valueOf(int) yields an sRGB colour, so a main colour from another colour space
            // comes back as its sRGB conversion made by toArgb.
            mainColors.add(Color.valueOf(parcel.readInt()));
        }
        n = parcel.readInt();
        for (int i = 0; i < n; i++) {
            allColors.put(parcel.readInt(), parcel.readInt());
        }
    }

    public static WallpaperColorWrap fromDrawable(Drawable drawable) {
        // WallpaperColors.fromDrawable works the colours out from the drawable's pixels.
        return new WallpaperColorWrap(WallpaperColors.fromDrawable(drawable));
    }

    public static WallpaperColorWrap fromWallpaperColors(WallpaperColors colors) {
        return new WallpaperColorWrap(colors);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WallpaperColorWrap)) {
            return false;
        }
        WallpaperColorWrap other = (WallpaperColorWrap) o;
        return mainColors.equals(other.mainColors) && allColors.equals(other.allColors);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mainColors, allColors);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(mainColors.size());
        for (Color c : mainColors) {
            parcel.writeInt(c.toArgb());
        }
        parcel.writeInt(allColors.size());
        for (Map.Entry<Integer, Integer> e : allColors.entrySet()) {
            parcel.writeInt(e.getKey());
            parcel.writeInt(e.getValue());
        }
    }

    public static final Creator<WallpaperColorWrap> CREATOR = new Creator<WallpaperColorWrap>() {
        @Override
        public WallpaperColorWrap createFromParcel(Parcel parcel) {
            return new WallpaperColorWrap(parcel);
        }

        @Override
        public WallpaperColorWrap[] newArray(int size) {
            return new WallpaperColorWrap[size];
        }
    };
}
