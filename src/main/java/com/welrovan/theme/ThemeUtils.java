package com.welrovan.theme;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welrovan.os14.launcher.setting.data.SettingData;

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
}
