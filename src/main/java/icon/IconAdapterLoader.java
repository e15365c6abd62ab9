package icon;

import android.content.Context;

import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.Utilities;

/** Applies an icon colour adapter (a JSON array of colour schemes, e.g. an assets/icon_adapter*.json): stored and used for the icons. */
public final class IconAdapterLoader {
    private IconAdapterLoader() {
    }

    public static void apply(Context context, String json) {
        Utilities.getPrefs(context).edit().putString("theme_customization_overlay_packages", json).apply();
        LauncherAppState.getInstance(context).getIconCache().updateColorAdapter();
    }
}
