package compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

/** Device checks of the control center: MIUI version, navigation bar, draw-over-apps permission. */
public final class ActivityLauncher {
    /** Overlays need the draw-over-apps grant from Android 6 on. */
    public static final boolean overlayPermissionRequired = Build.VERSION.SDK_INT >= 23;

    /** The MIUI version from "ro.miui.ui.version.name" ("V10" gives 10); -1 off MIUI. */
    @SuppressLint("PrivateApi")
    public static int getMiuiVersion() {
        try {
            String name = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            return Integer.parseInt(name.replaceAll("\\D", ""));
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean hasNavigationBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    public static boolean hasOverlayPermission(Context context) {
        return !overlayPermissionRequired || Settings.canDrawOverlays(context);
    }
}
