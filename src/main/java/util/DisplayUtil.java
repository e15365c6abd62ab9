package util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.launcher.task.ConfigInit;

import com.welrovan.os14.launcher.Utilities;

/** Sizes of the screen and its bars, in pixels. */
public final class DisplayUtil {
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
}
