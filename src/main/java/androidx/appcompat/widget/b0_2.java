package androidx.appcompat.widget;

/** Holds the rows (live.wallpaper.ui.WallpaperGroup) of ContentAdapter's wallpaper feed in d. */
public final class b0_2 {
    public Object d;
}
