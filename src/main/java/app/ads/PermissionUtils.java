/*
 * Static one-line wrappers around Android framework calls: permission checks return the raw grant
 * result (0 for granted, -1 for denied), permission requests use a fixed request code per activity
 * type, and the rest fetch system services or adjust a view. Nothing here holds state, so the
 * calls may come in any order. Context.checkSelfPermission, Activity.requestPermissions,
 * getSystemService(Class), View.setForeground and TextView.setTextAppearance(int) all need API
 * level 23 or higher, so callers must guard them on older devices.
 */
package app.ads;

import android.app.WallpaperManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.slidingmenu.BaseActivity;
import com.videoclip.MainActivity;

public abstract class PermissionUtils {
    public static int checkMediaImagesPermission(Context context) {
        // READ_MEDIA_IMAGES only exists from API 33, so on older releases this result does not
        // reflect a user choice.
        return context.checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
    }

    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static int checkVideoStoragePermission(VideoSelectorActivity videoSelectorActivity) {
        return videoSelectorActivity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    public static int checkLauncherCalendarPermission(Launcher launcher) {
        return launcher.checkSelfPermission("android.permission.READ_CALENDAR");
    }

    public static int checkStoragePermission(BaseActivity baseActivity) {
        return baseActivity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    public static int checkWriteStoragePermission(MainActivity mainActivity) {
        return mainActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static Object getAudioManager(Context context) {
        // getSystemService(Class) returns null for an unsupported service class, and the Object
        // return type means callers must cast.
        return context.getSystemService(AudioManager.class);
    }

    public static Object getWallpaperManager(BaseActivity baseActivity) {
        return baseActivity.getSystemService(WallpaperManager.class);
    }

    public static void clearForeground(View view) {
        view.setForeground(null);
    }

    public static void applyTitleTextAppearance(TextView textView) {
        textView.setTextAppearance(2132018646);
    }

    public static void requestVideoPermissions(VideoSelectorActivity videoSelectorActivity, String[] permissions) {
        // Results arrive in this activity's onRequestPermissionsResult tagged with request code
        // 17, so the handler must compare against the same number.
        videoSelectorActivity.requestPermissions(permissions, 17);
    }

    public static void requestCalendarPermissions(Launcher launcher, String[] permissions) {
        // Launcher's result callback sees 3002 for this request.
        launcher.requestPermissions(permissions, 3002);
    }

    public static void requestWritePermissions(MainActivity mainActivity, String[] permissions) {
        mainActivity.requestPermissions(permissions, 1000);
    }

    public static int checkBluetoothPermission(Context context) {
        // BLUETOOTH_CONNECT is a runtime permission only from API 31.
        return context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT");
    }

    /** Returns Object: callers cast to WindowManager. */
    public static Object getWindowService(Context context) {
        return context.getSystemService(WindowManager.class);
    }

    /** Returns Object: callers cast to DisplayManager. */
    public static Object getDisplayManager(Context context) {
        return context.getSystemService(DisplayManager.class);
    }

    public static int checkReadCalendarPermission(Context context) {
        return context.checkSelfPermission("android.permission.READ_CALENDAR");
    }

    public static void applyBodyTextAppearance(TextView textView) {
        textView.setTextAppearance(2132018647);
    }
}
