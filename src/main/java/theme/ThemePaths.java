package theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.welrovan.os14.launcher.Utilities;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import okio.Okio;
import okio.Sink;

/** Where downloaded themes live, and the small file, preference and toast helpers around them. */
public final class ThemePaths {
    /** The theme folder, ending in "/"; the store moves it under the app's files when it opens. */
    public static String themePath = Environment.getExternalStorageDirectory() + "/.ThemePlay/";

    private ThemePaths() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return Utilities.getPrefs(context);
    }

    public static SharedPreferences prefs(Context context) {
        return getPrefs(context);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return exists(path);
    }

    public static boolean isFileExists(String path) {
        return exists(path);
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void deleteFile(String path) {
        if (path != null) deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteRecursively(child);
        }
        file.delete();
    }

    public static void deleteDirectory(String path) {
        deleteFile(path);
    }

    public static void deletePath(String path) {
        deleteFile(path);
    }

    /** A preview that cannot be decoded is dropped, so that it is fetched again. */
    public static void handleMissingPreview(String path) {
        deleteFile(path);
    }

    public static Toast makeToast(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast toast(Context context, int duration, CharSequence text) {
        return makeToast(context, duration, text);
    }

    public static Toast showToast(Context context, int duration, CharSequence text) {
        return makeToast(context, duration, text);
    }

    /** The canonical path of an archive entry's target; throws when it lies outside the folder. */
    public static String verifyCanonicalPath(File file, String folder) throws IOException {
        String path = file.getCanonicalPath();
        if (!(path + File.separator).startsWith(new File(folder).getCanonicalPath() + File.separator)) {
            throw new IOException("Entry outside the target folder: " + path);
        }
        return path;
    }

    public static Sink sink(OutputStream out) {
        return Okio.sink(out);
    }

    /** Notes an analytics event with its value. */
    public static void report(Context context, String event, Object value) {
        Log.i("ThemePaths", "event " + event + " " + value);
    }

    public static void logEvent(Context context, String event, Object value) {
        report(context, event, value);
    }

    /** The viscous-fluid scroll curve (Android's Scroller): x scaled by 8, exponential approach to 1. */
    public static float viscousFluid(float x) {
        x *= 8.0f;
        if (x < 1.0f) {
            return x - (1.0f - (float) Math.exp(-x));
        }
        float start = 0.36787944117f;
        return start + (1.0f - (float) Math.exp(1.0f - x)) * (1.0f - start);
    }

    /** Crops the request's image to the picker's wallpaper size and sets it; onEndCrop hears the end. */
    public static void runCropTask(com.android.wallpaperpicker.WallpaperCropActivity activity, j5.CropRequest request,
                                   com.android.billingclient.api.z_2 onEndCrop) {
        android.graphics.Point size = request.activity.getWallpaperSize();
        new wallpaper.CropLoadTask(activity, request.source, activity, null, size.x, size.y,
                request.source.getRotation(), onEndCrop).execute();
    }

    /** After an icon-studio sheet edits the config in place: the open editor rebuilds its preview (UPDATE_ICONS). */
    public static void saveConfig(Context context) {
        context.sendBroadcast(new android.content.Intent("UPDATE_ICONS").setPackage(context.getPackageName()));
    }

    /** Super folder settings that FolderSuperConfigActivity saves per folder id (swipe-open gesture, background JSON). */
    public static boolean isSuperFolderSwipeOpenGesture(Context context, int folderId) {
        return prefs.PreferenceHelper.getInstance(context).getBoolean("super_folder_pref_name", "super_folder_swipe_gesture_" + folderId, false);
    }

    public static com.welrovan.os14.launcher.folder.SuperFolderBgItem getSuperFolderBgItem(Context context, int folderId) {
        String json = prefs.PreferenceHelper.getInstance(context).getString("super_folder_pref_name", "super_folder_bg_" + folderId, null);
        return json == null ? null : new com.google.gson.Gson().fromJson(json, com.welrovan.os14.launcher.folder.SuperFolderBgItem.class);
    }
}
