package androidx.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The wallpaper picker's preferences (the app's own class, filed under this package by the
 * shrinker): the theme picker makes one per injector from the application context and hands it to
 * the wallpaper applier. It reads the picker's "wallpaper" preferences file.
 */
public final class WallpaperPreferences {
    public final SharedPreferences prefs;

    public WallpaperPreferences(Context context) {
        this.prefs = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
    }
}
