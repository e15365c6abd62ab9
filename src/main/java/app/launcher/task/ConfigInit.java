package app.launcher.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Path;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.core.graphics.PathParser;

import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.os14.launcher.Utilities;

import java.util.Collections;
import java.util.List;

/**
 * Shared settings and checks: preferences, network and storage state, liked/favourite items and
 * their counts, the control center's saved items. Pinned-slice sources extend it.
 */
public class ConfigInit {
    private static final String CONTROL_PREFS = "pref_control_center_prefernce";
    private static ConfigInit instance;

    /** The shared instance whose getters take a context. */
    public static synchronized ConfigInit getInstance() {
        if (instance == null) instance = new ConfigInit();
        return instance;
    }

    /** The pickers' unlock state for this context: pro and enabled both follow the prime purchase. */
    public Unlock getConfig(Context context) {
        return new Unlock(com.welrovan.os14.launcher.util.UIUtil.isPrimeUser(context));
    }

    public static final class Unlock {
        private final boolean pro;

        Unlock(boolean pro) {
            this.pro = pro;
        }

        public boolean isPro() {
            return pro;
        }

        public boolean isEnabled() {
            return pro;
        }
    }

    /** The slices this source knows as pinned; a plain source knows none. */
    public List<Uri> loadPinnedSlices() {
        return Collections.emptyList();
    }

    public static SharedPreferences getPrefs(Context context) {
        return Utilities.getPrefs(context);
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(LauncherApplication.getContext());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Downloads are written to external storage, so they are allowed only while it is mounted. */
    public static boolean canDownload() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static SharedPreferences likes(Context context) {
        return context.getSharedPreferences("pref_like_data", Context.MODE_PRIVATE);
    }

    /** Whether the user liked (favourited) the item with this id on this device. */
    public static boolean isLiked(Context context, String id) {
        return likes(context).getBoolean("liked_" + id, false);
    }

    public static boolean isFavorite(Context context, String id) {
        return isLiked(context, id);
    }

    public static boolean isFavoriteWallpaper(Context context, String id) {
        return isLiked(context, id);
    }

    public static void setFavorite(Context context, String id, boolean liked) {
        likes(context).edit().putBoolean("liked_" + id, liked).apply();
    }

    /** Keeps the server's like count of the item. */
    public static void saveCount(Context context, int count, String id) {
        likes(context).edit().putInt("count_" + id, count).apply();
    }

    public static void saveFavoriteCount(Context context, int count, String id) {
        saveCount(context, count, id);
    }

    public static Bitmap loadImage(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** A Path from SVG path data ("M 1 2 C ... Z"). */
    public static Path parsePath(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }

    public static int getButtonColor(Context context) {
        return context.getSharedPreferences(CONTROL_PREFS, Context.MODE_PRIVATE)
                .getInt("pref_control_center_button_color", Color.WHITE);
    }

    /** The control center's items: component names, each followed by ";". */
    public static String getControlItems(Context context) {
        return context.getSharedPreferences(CONTROL_PREFS, Context.MODE_PRIVATE).getString("pref_control_center_items", "");
    }

    public static void saveControlItems(Context context, String items) {
        context.getSharedPreferences(CONTROL_PREFS, Context.MODE_PRIVATE).edit().putString("pref_control_center_items", items).apply();
    }

    public static void setControlCenterOrder(Context context, String items) {
        saveControlItems(context, items);
    }

    private static dependencies.AppDependencies appDependencies;

    /** The picker's shared dependencies, made on first use. */
    public static synchronized dependencies.AppDependencies getAppDependencies() {
        if (appDependencies == null) {
            appDependencies = new dependencies.AppDependencies();
        }
        return appDependencies;
    }

    /** The app's Play licence key (base64 RSA), which checks purchase signatures; the code does not hold one. */
    private static final String PURCHASE_KEY = "";

    /** Whether signature signs signedData under the app's licence key; without a key no purchase passes. */
    public static boolean validatePurchase(String signedData, String signature) throws java.io.IOException {
        if (PURCHASE_KEY.isEmpty() || android.text.TextUtils.isEmpty(signedData) || android.text.TextUtils.isEmpty(signature)) return false;
        try {
            java.security.Signature sig = java.security.Signature.getInstance("SHA1withRSA");
            sig.initVerify(java.security.KeyFactory.getInstance("RSA").generatePublic(
                    new java.security.spec.X509EncodedKeySpec(android.util.Base64.decode(PURCHASE_KEY, 0))));
            sig.update(signedData.getBytes());
            return sig.verify(android.util.Base64.decode(signature, 0));
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            throw new java.io.IOException(e);
        }
    }

    /** The live wallpaper chosen in the app (a built-in effect key or an effect folder name). */
    public static String getLiveWallpaperName(Context context) {
        return getPrefs(context).getString("pref_live_wallpaper_name", "");
    }

    /** Notes whether this app's live wallpaper is the one the system shows now. */
    public static void refreshWallpaperState(Context context) {
        android.app.WallpaperInfo info = android.app.WallpaperManager.getInstance(context).getWallpaperInfo();
        getPrefs(context).edit().putBoolean("pref_live_wallpaper_applied",
                info != null && context.getPackageName().equals(info.getPackageName())).apply();
    }

    /** A saved colour list ("c1,c2,..."), or def when none is saved. */
    public static int[] getColors(Context context, String key, int[] def) {
        String saved = getPrefs(context).getString(key, "");
        if (saved.isEmpty()) return def;
        String[] parts = saved.split(",");
        int[] colors = new int[parts.length];
        for (int i = 0; i < parts.length; i++) colors[i] = Integer.parseInt(parts[i]);
        return colors;
    }

    public static void saveColors(Context context, String key, int[] colors) {
        StringBuilder sb = new StringBuilder();
        for (int c : colors) sb.append(sb.length() > 0 ? "," : "").append(c);
        getPrefs(context).edit().putString(key, sb.toString()).apply();
    }

    public static int[] getBreathLightColor(Context context) {
        return getColors(context, "pref_breath_light_colors", new int[]{-833961, -10133506, -6900170, -7431773});
    }

    /** The ball images of a Newton's cradle effect: the .png files of its folder, by name. */
    public static String[] getNewtonCradleImages(Context context, String name) {
        java.io.File[] files = new java.io.File(app.theme.util.LiveEffectHelper.getEffectDir(context, name))
                .listFiles((dir, file) -> file.endsWith(".png"));
        if (files == null) return null;
        java.util.Arrays.sort(files);
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) paths[i] = files[i].getPath();
        return paths;
    }

    /** 0 small, 1 normal, 2 large. */
    public static int getNewtonCradleSize(Context context, String name) {
        return getPrefs(context).getInt("pref_newton_cradle_size_" + name, 1);
    }

    /** Called once the ad config is loaded; these helpers read their preferences on every call, so nothing is held. */
    public static void init(Context context) {
    }

    /** Called when a store screen opens and closes; like init, nothing is held here, so there is nothing to set up or free. */
    public static void apply(Context context) {
    }

    public static void release(Context context) {
    }

    /**
     * Stores the "mine" live wallpapers (a JSON array of com.liveeffectlib.wallpaper.WallpaperItem);
     * with notify the change is broadcast as action_mine_data_change, whose receivers store it again
     * without notify.
     */
    public static void updateMineWallpaper(Context context, String data, boolean notify) {
        updateWallpaperData(context, "pref_mine_wallpaper_data", "action_mine_data_change", data, notify);
    }

    /** Puts item first among the user's own live wallpapers (in place of one of its name) and tells the screens that list them. */
    public static void addMineWallpaper(Context context, com.liveeffectlib.wallpaper.WallpaperItem item) {
        String data = getMineWallpaper(context);
        java.util.ArrayList<com.liveeffectlib.wallpaper.WallpaperItem> mine = new java.util.ArrayList<>();
        mine.add(item);
        if (data != null) {
            for (com.liveeffectlib.wallpaper.WallpaperItem old : new com.google.gson.Gson().fromJson(data, com.liveeffectlib.wallpaper.WallpaperItem[].class)) {
                if (!item.name.equals(old.name)) mine.add(old);
            }
        }
        updateMineWallpaper(context, new com.google.gson.Gson().toJson(mine), true);
    }

    public static String getMineWallpaper(Context context) {
        return getPrefs(context).getString("pref_mine_wallpaper_data", null);
    }

    /** The favourite wallpapers (a JSON array), stored and broadcast like updateMineWallpaper. */
    public static void updateFavoriteWallpaper(Context context, String data, boolean notify) {
        updateWallpaperData(context, "pref_favorite_wallpaper_data", "action_favorite_data_change", data, notify);
    }

    public static String getFavoriteWallpaper(Context context) {
        return getPrefs(context).getString("pref_favorite_wallpaper_data", null);
    }

    private static void updateWallpaperData(Context context, String key, String action, String data, boolean notify) {
        getPrefs(context).edit().putString(key, data).apply();
        if (notify) {
            context.sendBroadcast(new android.content.Intent(action).setPackage(context.getPackageName())
                    .putExtra("extra_wallpaper_data", data));
        }
    }

    // ---- the switch widget's switches ----
    /** The switch of a switch-widget type (app.switches.SwitchFactory). */
    public static app.permission.PermissionRequest createPermissionRequest(android.app.Activity activity, String type) {
        return app.switches.SwitchFactory.create(activity, type);
    }
}
