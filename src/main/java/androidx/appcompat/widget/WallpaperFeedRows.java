package androidx.appcompat.widget;

/** Holds the rows (live.wallpaper.ui.WallpaperGroup) of ContentAdapter's wallpaper feed in d. */
public final class WallpaperFeedRows {
    public Object d;
}
