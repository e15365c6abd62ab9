package com.tcg.libgdxwallpaper;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.badlogic.gdx.Application;

import com.lib.request.PrefUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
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

    /** The screen: its button applies the firework wallpaper (app.ui.ActionClickListener kind 9). */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        res = getResources();
        Button apply = new Button(this);
        apply.setText(R.string.w17h_firework_apply);
        apply.setOnClickListener(new app.ui.ActionClickListener(this, 9));
        rootView = apply;
        setContentView(apply);
    }

    /**
     * Before a live preview shows the firework wallpaper: its data folder (.data/firework under the
     * app's external files, where FireworkLiveWallpaper's renderer keeps back.jpg and reads its
     * particle configs and sprites) is made, and the bundled particle files (assets/particle) that
     * it lacks are copied into it.
     */
    public static void initWallpaper(Activity activity) {
        File particles = new File(activity.getExternalFilesDir(null), ".data/firework/particle");
        particles.mkdirs();
        try {
            for (String name : activity.getAssets().list("particle")) {
                File file = new File(particles, name);
                if (file.exists()) continue;
                try (InputStream in = activity.getAssets().open("particle/" + name);
                     FileOutputStream out = new FileOutputStream(file)) {
                    PrefUtils.Companion.copyStream(in, out);
                }
            }
        } catch (IOException e) {
            Log.w("Firework", "cannot copy the particle files", e);
        }
    }

    // ---- applying the firework wallpaper (app.ui.ActionClickListener kind 9) ----
    static final String FIREWORK_SERVICE = "com.tcg.libgdxwallpaper.FireworkLiveWallpaper";

    /** The apply button was tapped on this screen. */
    public boolean applyClicked;

    /** The firework live wallpaper is the current wallpaper. */
    public boolean isWallpaperApplied() {
        WallpaperInfo info = WallpaperManager.getInstance(this).getWallpaperInfo();
        return info != null && info.getComponent().equals(new ComponentName(this, FIREWORK_SERVICE));
    }

    /** Opens the system's live wallpaper preview on the firework wallpaper (its data folder made first). */
    public static void applyWallpaper(MainActivity activity) {
        initWallpaper(activity);
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, FIREWORK_SERVICE));
        activity.startActivity(intent);
    }
}
