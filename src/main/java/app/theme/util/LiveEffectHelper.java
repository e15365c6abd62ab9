package app.theme.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.core.SynchronizedLazy;

import java.io.InputStream;
import java.util.Collection;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/** Small shared helpers: empty checks, lazy values, sampled bitmap decoding, widget types, permissions. */
public final class LiveEffectHelper {
    private LiveEffectHelper() {
    }

    public static boolean isNotEmpty(Collection<?> items) {
        return items != null && !items.isEmpty();
    }

    public static boolean hasItems(Collection<?> items) {
        return isNotEmpty(items);
    }

    public static boolean isEmpty(Collection<?> items) {
        return !isNotEmpty(items);
    }

    public static boolean isNullOrEmpty(Collection<?> items) {
        return !isNotEmpty(items);
    }

    public static boolean isNotEmptyMap(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    /** A value made by the initializer on first read, once. */
    public static <T> SynchronizedLazy<T> lazy(Function0<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer);
    }

    public static <T> SynchronizedLazy<T> createUnsafeLazy(Function0<? extends T> initializer) {
        return lazy(initializer);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** The power-of-two sample size that keeps the image at least width x height. */
    private static void sampleSize(BitmapFactory.Options options, int width, int height) {
        int size = 1;
        while (options.outWidth / (size * 2) >= width && options.outHeight / (size * 2) >= height) {
            size *= 2;
        }
        options.inSampleSize = size;
        options.inJustDecodeBounds = false;
    }

    public static Bitmap decodeSampledBitmap(Resources res, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        sampleSize(options, width, height);
        return BitmapFactory.decodeResource(res, resId, options);
    }

    public static Bitmap decodeScaledBitmapFile(int width, int height, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        sampleSize(options, width, height);
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeFileBitmap(int width, int height, String path) {
        return decodeScaledBitmapFile(width, height, path);
    }

    /** The image behind the content uri, sampled down to about width x height; null if unreadable. */
    public static Bitmap decodeUriBitmap(Context context, Uri uri, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
        sampleSize(options, width, height);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }

    /** The saved type key of a launcher widget ("internal_md_widget_1_1", ...); "" when none is saved. */
    public static String getWidgetType(Context context, int widgetId) {
        return context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
                .getString("pref_widget_type_" + widgetId, "");
    }

    public static void setWidgetType(Context context, int widgetId, String type) {
        context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit()
                .putString("pref_widget_type_" + widgetId, type).apply();
    }

    /** Whether the app may read images on storage (the wallpaper among them). */
    public static boolean hasStoragePermission(Context context) {
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean canReadWallpaper(Context context) {
        return hasStoragePermission(context);
    }

    public static boolean canLoadWallpaper(Context context) {
        return hasStoragePermission(context);
    }

    /** Where a downloaded live effect keeps its files. */
    public static String getEffectDir(Context context, String name) {
        return new java.io.File(context.getFilesDir(), "live_effect" + java.io.File.separator + name).getPath();
    }

    /**
     * The effects that make up the live wallpaper called name: the built-in RGB or breath light
     * (with the user's saved settings), or the files of its effect folder: type 1 layers them as a
     * parallax, otherwise a video plays or the first picture stands as background; a picture with motion
     * points ("points.json", the picture-motion editor's) flows along them. Empty when
     * nothing is found.
     */
    public static java.util.ArrayList<com.liveeffectlib.LiveEffectItem> loadCombinedEffects(Context context, int type, String name) {
        java.util.ArrayList<com.liveeffectlib.LiveEffectItem> items = new java.util.ArrayList<>();
        if ("rgb_light".equals(name)) {
            com.liveeffectlib.rgbLight.RGBLightItem item = new com.liveeffectlib.rgbLight.RGBLightItem(name, 0, 0,
                    new int[]{0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFF0000}, 10, 0, 2500);
            item.usePrefs = true;
            items.add(item);
            return items;
        }
        if ("breath_light".equals(name)) {
            com.liveeffectlib.rgbLight.BreathLightItem item = new com.liveeffectlib.rgbLight.BreathLightItem(name, 0, 0, null);
            item.usePrefs = true;
            items.add(item);
            return items;
        }
        java.io.File[] files = android.text.TextUtils.isEmpty(name) ? null : new java.io.File(getEffectDir(context, name)).listFiles();
        if (files == null || files.length == 0) return items;
        java.util.Arrays.sort(files);
        java.util.ArrayList<String> images = new java.util.ArrayList<>();
        for (java.io.File file : files) {
            String n = file.getName().toLowerCase();
            if (n.endsWith(".mp4") && type != 1) {
                com.liveeffectlib.video.VideoItem video = new com.liveeffectlib.video.VideoItem(name);
                video.setPaths(new String[]{file.getPath()});
                items.add(video);
                return items;
            }
            if (n.endsWith(".png") || n.endsWith(".jpg") || n.endsWith(".webp")) images.add(file.getPath());
        }
        if (images.isEmpty()) return items;
        java.io.File points = new java.io.File(getEffectDir(context, name), "points.json");
        if (points.isFile()) {
            com.liveeffectlib.picmotion.PicMotionItem picMotion = new com.liveeffectlib.picmotion.PicMotionItem(name);
            picMotion.imagePath = images.get(0);
            picMotion.pointsPath = points.getPath();
            items.add(picMotion);
        } else if (type == 1) {
            com.liveeffectlib.parallax.ParallaxItem parallax = new com.liveeffectlib.parallax.ParallaxItem(name);
            parallax.filePaths = images.toArray(new String[0]);
            items.add(parallax);
        } else {
            com.liveeffectlib.BackgroundItem background = new com.liveeffectlib.BackgroundItem(name);
            background.imagePath = images.get(0);
            items.add(background);
        }
        return items;
    }

    /** A video's width and height as shown (turned for a rotation of 90 or 270); uri wins over path. */
    public static android.graphics.Point getVideoSize(Context context, Uri uri, String path) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        android.graphics.Point size = new android.graphics.Point();
        try {
            if (uri != null) retriever.setDataSource(context, uri);
            else retriever.setDataSource(path);
            int w = Integer.parseInt(retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = Integer.parseInt(retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            boolean turned = "90".equals(rotation) || "270".equals(rotation);
            size.set(turned ? h : w, turned ? w : h);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * Every combination of min to max entries of pool (in pool order, from index start on), each
     * appended to current, added to out; e.g. min 1, max 2 of [a, b] gives [a], [a, b], [b].
     */
    public static void collectCombinations(int min, int max, java.util.List<java.util.ArrayList<Integer>> out, java.util.List<Integer> pool, int start, java.util.ArrayList<Integer> current) {
        if (current.size() >= min) out.add(new java.util.ArrayList<>(current));
        if (current.size() == max) return;
        for (int i = start; i < pool.size(); i++) {
            current.add(pool.get(i));
            collectCombinations(min, max, out, pool, i + 1, current);
            current.remove(current.size() - 1);
        }
    }

    // live wallpaper favourites (IconItemClickListener): prefs "pref_live_favorites" maps each id to its record
    /** The record a wallpaper is favourited with: its id and the time. */
    public static String getFavoriteData(Context context, String id) {
        try {
            return new org.json.JSONObject().put("id", id).put("time", System.currentTimeMillis()).toString();
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public static void addFavorite(Context context, com.liveeffectlib.wallpaper.WallpaperItem item) {
        saveFavorite(context, item.id, item.favoriteData);
    }

    /** Favourites the wallpaper with a fresh record (the feed's heart). */
    public static void saveFavoriteWallpaper(Context context, com.liveeffectlib.wallpaper.WallpaperItem item) {
        saveFavorite(context, item.id, getFavoriteData(context, item.id));
    }

    /** Where the thumbnail of the live wallpaper called name is kept: in its effect folder. */
    public static String getThumbnailPath(Context context, String name) {
        return getEffectDir(context, name) + java.io.File.separator + "thumbnail";
    }

    public static void removeFavorite(Context context, com.liveeffectlib.wallpaper.WallpaperItem item) {
        saveFavorite(context, item.id, null);
    }

    static void saveFavorite(Context context, String id, String data) {
        android.content.SharedPreferences prefs = app.launcher.task.ConfigInit.getPrefs(context);
        try {
            org.json.JSONObject all = new org.json.JSONObject(prefs.getString("pref_live_favorites", "{}"));
            if (data == null) all.remove(id); else all.put(id, data);
            prefs.edit().putString("pref_live_favorites", all.toString()).apply();
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }
}
