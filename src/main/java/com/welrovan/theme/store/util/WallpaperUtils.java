package com.welrovan.theme.store.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.cache.BlurEffect;

import java.io.IOException;

/** Sizes, crops and sets store wallpapers; the suggested dimension used is kept in the "wallpaper_suggest" preferences. */
public final class WallpaperUtils {

    /** Twice the screen width (the launcher scrolls over it) by the full screen height. */
    public static PointF getWallpaperSuggest(Resources resources, WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return new PointF(metrics.widthPixels * 2, metrics.heightPixels);
    }

    /** Scales the bitmap to cover size (keeping its ratio) and cuts the centre out; crop, when given, is taken first. */
    public static Bitmap cropWallpaperBitmap(Bitmap bitmap, PointF size, Rect crop) {
        if (crop != null) bitmap = Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
        float scale = Math.max(size.x / bitmap.getWidth(), size.y / bitmap.getHeight());
        int w = Math.min(bitmap.getWidth(), Math.round(size.x / scale));
        int h = Math.min(bitmap.getHeight(), Math.round(size.y / scale));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h, matrix, true);
    }

    public static void realSetWallpaper(Context context, Bitmap bitmap, PointF size) throws IOException {
        realSetWallpaper(context, bitmap, size, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
    }

    /** which: WallpaperManager.FLAG_SYSTEM, FLAG_LOCK or both. */
    public static void realSetWallpaper(Context context, Bitmap bitmap, PointF size, int which) throws IOException {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        if (size != null) manager.suggestDesiredDimensions((int) size.x, (int) size.y);
        manager.setBitmap(bitmap, null, true, which);
    }

    public static void saveSuggestWallpaperDimension(Context context) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        context.getSharedPreferences("wallpaper_suggest", 0).edit()
                .putInt("width", manager.getDesiredMinimumWidth()).putInt("height", manager.getDesiredMinimumHeight()).apply();
    }

    /** Remembers the size a theme's wallpaper (by its path) was set at. */
    public static void saveSpecialSuggestWallpaperDimension(Context context, String path, PointF size) {
        context.getSharedPreferences("wallpaper_suggest", 0).edit()
                .putString(path, (int) size.x + "x" + (int) size.y).apply();
    }

    /** The current system wallpaper as a bitmap, or null. */
    public static Bitmap getCurrentWallpaper(Context context) {
        try {
            Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
            return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The wallpaper as the screen shows it, blurred, at width x height (0 or less: the screen's);
     * null when the wallpaper is no bitmap. Blurred at a quarter size, then scaled up.
     */
    public static Bitmap getScreenBitmapBlur(Context context, int width, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (width <= 0) width = metrics.widthPixels;
        if (height <= 0) height = metrics.heightPixels;
        Bitmap wallpaper = getCurrentWallpaper(context);
        if (wallpaper == null) return null;
        Bitmap small = cropWallpaperBitmap(wallpaper, new PointF(Math.max(1, width / 4), Math.max(1, height / 4)), null);
        return Bitmap.createScaledBitmap(new BlurEffect(context, 1).applyBlur(small, 6), width, height, true);
    }

    /** Blurs the wallpaper as the screen shows it and saves it as the "blur" file that BlurManager.loadBlurFromFile reads. */
    public static void buildWallpaperBlur(Context context) {
        Bitmap blur = getScreenBitmapBlur(context, 0, 0);
        if (blur != null) new app.ui2.BitmapSaveTask(context, blur, 1).run();
    }
}
