package com.welrovan.theme;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.HashSet;
import java.util.Set;

/** Theme preferences of the store: the applied theme, likes, and the network state. */
public class ThemeUtils {
    static final String LIKES = "theme_like_pref";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Package name of the applied theme. */
    public static String getAppliedTheme(Context context) {
        return SettingData.getThemePackageName(context);
    }

    /** The stored like count of a theme, or the catalogue's count until the user likes or unlikes it. */
    public static int getLikeCount(Context context, int count, String key) {
        return context.getSharedPreferences(LIKES, 0).getInt(key + "_count", count);
    }

    public static boolean isLiked(Context context, String key) {
        return context.getSharedPreferences(LIKES, 0).getBoolean(key, false);
    }

    public static void setLikeCount(Context context, int count, String key) {
        context.getSharedPreferences(LIKES, 0).edit().putInt(key + "_count", count).apply();
    }

    public static void setLiked(Context context, String key, boolean liked) {
        context.getSharedPreferences(LIKES, 0).edit().putBoolean(key, liked).apply();
    }

    /** Names of the themes the user liked (the theme's name, or its package for installed ones). */
    public static Set<String> getLikedThemes(Context context) {
        return new HashSet<>(context.getSharedPreferences(LIKES, 0).getStringSet("liked_themes", new HashSet<>()));
    }

    public static void addLike(Context context, model.ThemeItem item) {
        Set<String> liked = getLikedThemes(context);
        liked.add(item.name);
        context.getSharedPreferences(LIKES, 0).edit().putStringSet("liked_themes", liked).apply();
    }

    public static void removeLike(Context context, model.ThemeItem item) {
        Set<String> liked = getLikedThemes(context);
        liked.remove(item.name);
        context.getSharedPreferences(LIKES, 0).edit().putStringSet("liked_themes", liked).apply();
    }

    public static void setAppliedThemePackage(Context context, String packageName) {
        SettingData.setThemePackageName(context, packageName);
    }

    /** Name of the applied theme, as the store shows it. */
    public static String getThemeName(Context context) {
        return context.getSharedPreferences(LIKES, 0).getString("applied_theme_name", "");
    }

    public static void setAppliedThemeName(Context context, String name) {
        context.getSharedPreferences(LIKES, 0).edit().putString("applied_theme_name", name).apply();
    }

    public static boolean isApplied(Context context, String name) {
        return name != null && name.equals(getThemeName(context));
    }

    /** Where the preview picture of the theme of this name is cached. */
    public static String getCachedPath(Context context, String name) {
        return new java.io.File(context.getCacheDir(), "theme_preview/" + name + ".png").getPath();
    }

    /** Writes the bitmap to the file at path in this format (quality 100); a failure is printed. */
    public static void saveBitmap(String path, android.graphics.Bitmap bitmap, android.graphics.Bitmap.CompressFormat format) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            bitmap.compress(format, 100, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }
}
