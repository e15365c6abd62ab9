package com.welrovan.os14.launcher;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Launcher-wide helpers. */
public final class LauncherUtils {
    private LauncherUtils() {
    }

    /** Lets the window draw behind the system bars, coloured by the two styles, with bar icons to match. */
    public static void enableEdgeToEdge(Window window, EdgeToEdgeCompat.SystemBarStyle statusBarStyle,
            EdgeToEdgeCompat.SystemBarStyle navigationBarStyle) {
        View decor = window.getDecorView();
        boolean statusDark = statusBarStyle.isDark(decor.getResources());
        boolean navDark = navigationBarStyle.isDark(decor.getResources());
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim(statusDark));
        window.setNavigationBarColor(navigationBarStyle.getScrim(navDark));
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decor);
        if (controller == null) return;
        controller.setAppearanceLightStatusBars(!statusDark);
        controller.setAppearanceLightNavigationBars(!navDark);
    }

    /**
     * The colour of the most common hue of a bitmap's visible, coloured pixels (hues in 36 bins of 10
     * degrees): the average colour of that bin, or 0 when the bitmap has no such pixel.
     */
    public static int findDominantColorByHue(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] count = new int[36];
        long[][] sum = new long[36][3];
        float[] hsv = new float[3];
        for (int p : pixels) {
            if (Color.alpha(p) < 128) continue;
            Color.colorToHSV(p, hsv);
            if (hsv[1] < 0.1f || hsv[2] < 0.1f) continue;
            int bin = Math.min(35, (int) (hsv[0] / 10));
            count[bin]++;
            sum[bin][0] += Color.red(p);
            sum[bin][1] += Color.green(p);
            sum[bin][2] += Color.blue(p);
        }
        int best = 0;
        for (int i = 1; i < 36; i++) if (count[i] > count[best]) best = i;
        int n = count[best];
        return n == 0 ? 0 : Color.rgb((int) (sum[best][0] / n), (int) (sum[best][1] / n), (int) (sum[best][2] / n));
    }

    // ---- actions of the quick-action menu ----
    /** Opens the system's details screen of the app pkg. */
    public static void viewAppDetail(android.content.Context context, String pkg) {
        context.startActivity(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", pkg, null)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Asks the system to uninstall the app pkg. */
    public static void uninstallApp(android.content.Context context, String pkg) {
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_DELETE,
                android.net.Uri.fromParts("package", pkg, null)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Takes item (a folder with its contents) out of the model and the database; d is the drag that held it. */
    public static void removeItem(Launcher launcher, DropTarget.DragObject d, ItemInfo item) {
        if (item instanceof FolderInfo) {
            LauncherModel.deleteFolderContentsFromDatabase(launcher, (FolderInfo) item);
            Launcher.sFolders.remove(item.id);
        } else {
            LauncherModel.deleteItemFromDatabase(launcher, item);
        }
    }
}
