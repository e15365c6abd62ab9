package util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.launcher.task.ConfigInit;

import com.welrovan.os14.launcher.Utilities;

/** Sizes of the screen and its bars, in pixels. */
public final class DisplayUtil {
    /** Layouts may run right to left (API 17 on). */
    public static final boolean supportsRtl = android.os.Build.VERSION.SDK_INT >= 17;
    /** Adaptive icon shapes exist from Android 8.0 (API 26). */
    public static final boolean supportsIconShape = android.os.Build.VERSION.SDK_INT >= 26;

    private DisplayUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getStatusBarHeight(Context context) {
        return Utilities.getStatusBarHezight(context);
    }

    public static int statusBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    public static int getNavigationBarHeight(Resources res) {
        return Utilities.getNavBarHeight(res);
    }

    /** Whether the screen loses height to a navigation bar (real size taller than the usable one). */
    public static boolean hasNavigationBar(WindowManager wm) {
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(real);
        wm.getDefaultDisplay().getMetrics(usable);
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }

    public static boolean isNetworkAvailable(Context context) {
        return ConfigInit.isNetworkAvailable(context);
    }

    public static boolean isExternalStorageReady(Context context) {
        return ConfigInit.canDownload();
    }

    /** Whether the system is MIUI (it names its UI version). */
    public static final boolean isMiui = com.welrovan.os14.launcher.util.UIUtil.getMiuiVersion() != -1;

    /** Whether the app may draw over other apps (MIUI asks for it as its own permission). */
    public static boolean hasMiuiPermission(Context context) {
        android.app.AppOpsManager ops = (android.app.AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return ops != null && ops.checkOpNoThrow(android.app.AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                android.os.Process.myUid(), context.getPackageName()) == android.app.AppOpsManager.MODE_ALLOWED;
    }

    /** Whether the system is older than Lollipop, where the overlay needs its own flag set. */
    public static final boolean isLegacyDevice = android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP;

    /** Sets the drawable of these resources (another package's, e.g. a theme's) as the wallpaper. */
    public static void setWallpaper(Context context, android.content.res.Resources res, int drawableId) throws java.io.IOException {
        java.io.InputStream in = res.openRawResource(drawableId);
        try {
            android.app.WallpaperManager.getInstance(context).setStream(in);
        } finally {
            in.close();
        }
    }
}
