package com.tcg.libgdxwallpaper;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.badlogic.gdx.Application;

import java.io.File;
import java.util.ArrayList;

/** The firework wallpaper screen (members its callers use so far). */
public class MainActivity extends Activity {
    /** The firework fragment (app.toolbox.FireworkFragment) shown on this screen; DispatchTask kind 15 sets its background. */
    public Object wallpaper;
    /** Shown while a background image loads; BitmapSaveTarget hides it once the image is saved. */
    public View loadingView;
    /** The gdx application of the firework fragment, which runs posted work on its render thread. */
    public Application application;
    /** The background pictures offered (app.toolbox.WallpaperItem), as the picker list shows them. */
    public final ArrayList<Object> items = new ArrayList<>();
    /** The resources the picker list draws its tile frames from. */
    public Resources res;
    /** The screen's root view. */
    public View rootView;

    /**
     * Before a live preview shows the firework wallpaper: its data folder (.data/firework under the
     * app's external files, where FireworkLiveWallpaper's renderer keeps back.jpg) is made.
     */
    public static void initWallpaper(Activity activity) {
        new File(activity.getExternalFilesDir(null), ".data/firework").mkdirs();
    }
}
