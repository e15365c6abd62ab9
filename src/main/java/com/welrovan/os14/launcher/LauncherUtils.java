package com.welrovan.os14.launcher;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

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
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(statusBarStyle.getScrim(statusDark));
        window.setNavigationBarColor(navigationBarStyle.getScrim(navDark));
        WindowInsetsController controller = window.getInsetsController();
        if (controller == null) return;
        int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        controller.setSystemBarsAppearance((statusDark ? 0 : WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                | (navDark ? 0 : WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS), light);
    }
}
