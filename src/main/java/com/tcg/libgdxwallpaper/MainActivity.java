package com.tcg.libgdxwallpaper;

import android.app.Activity;

import java.io.File;

/** The firework wallpaper screen (members its callers use so far). */
public class MainActivity extends Activity {
    /** The firework fragment (app.toolbox.FireworkFragment) shown on this screen; DispatchTask kind 15 sets its background. */
    public Object wallpaper;

    /**
     * Before a live preview shows the firework wallpaper: its data folder (.data/firework under the
     * app's external files, where FireworkLiveWallpaper's renderer keeps back.jpg) is made.
     */
    public static void initWallpaper(Activity activity) {
        new File(activity.getExternalFilesDir(null), ".data/firework").mkdirs();
    }
}
