/*
 * Exercises the layered live wallpaper (type 1) from its preview screen to the running engine. The
 * first test applies it, lets the engine build a ParallaxEffect from files fetched into the effect
 * folder, and draws a frame. The second test passes tilt sensitivity from the effect settings
 * screen to that running effect. Each test builds LiveWallpaperServices, creates its engine
 * directly and calls onCreate by hand, then drives the preview activity through the static preview
 * helper. The engine's effects list is the state every assertion reads.
 */
package live.wallpaper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.liveeffectlib.LiveEffectSettingActivity;

import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.LiveWallpaperServices;
import com.liveeffectlib.wallpaper.WallpaperItem;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.launcher.task.ConfigInit;
import app.theme.util.LiveEffectHelper;
import storeserver.StoreServer;
import parallax.ParallaxEffect;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayeredLiveWallpaperTest {
    /**
     * A catalogue live wallpaper of layers (type 1) set in its preview: its files are fetched into
     * its effect folder first, then the running engine draws its layers, the top one in front.
     */
    @Test
    public void catalogueLayeredWallpaperIsFetchedAndDrawnByTheEngine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Setting a wallpaper component needs this permission in Robolectric.
        // PreviewActivity.SERVICE is then made the active component before the engine exists.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, PreviewActivity.SERVICE));
        LiveWallpaperServices service = Robolectric.buildService(LiveWallpaperServices.class).create().get();
        LiveWallpaperEngine engine = (LiveWallpaperEngine) service.onCreateEngine();
        // onCreate is called by hand because the engine is taken straight from the service, not
        // attached by a wallpaper host.
        engine.onCreate(engine.getSurfaceHolder());

        PreviewActivity preview = preview(app, "Rain");
        // StoreServer serves the wallpaper's files while the apply runs. Try-with-resources closes
        // it once the wait below ends.
        try (StoreServer server = StoreServer.start()) {
            preview.applyButton.performClick();
            // The apply button is already disabled right after the click.
            assertFalse(preview.applyButton.isEnabled());
            // Polls up to 400 rounds of 25 ms, draining the main looper each round, until the
            // engine has built its effects list.
            for (int i = 0; i < 400 && engine.effects == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        ParallaxEffect effect = (ParallaxEffect) engine.effects.get(0).effect;
        // Two layer paths, plus a file named 2.png in the effect folder, show that the fetched
        // files landed where the effect reads them.
        assertEquals(2, effect.layerPaths.size());
        assertTrue(new File(LiveEffectHelper.getEffectDir(app, "Rain"), "2.png").isFile());
        // The effect needs a size before it can draw. The centre pixel (50, 100) of the 100x200
        // frame must come from the front layer and is expected to be yellow.
        effect.onSizeChanged(100, 200);
        Bitmap frame = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        effect.draw(new Canvas(frame));
        assertEquals(Color.YELLOW, frame.getPixel(50, 100));
        // The button is still disabled after the apply has finished.
        assertFalse(preview.applyButton.isEnabled());
        engine.onDestroy();
    }

    /** The preview of the layered (type 1) live wallpaper called name, as a list's tap opens it. */
    static PreviewActivity preview(Application app, String name) {
        // Only name and type are filled in. The intent that PreviewActivity.start launched is read
        // back from the application shadow and used to build the activity.
        WallpaperItem item = new WallpaperItem();
        item.name = name;
        item.type = 1;
        PreviewActivity.start(app, item, false);
        return Robolectric.buildActivity(PreviewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** A layered wallpaper's preview opens its effect settings; moving the left-right tilt bar changes the running wallpaper's layers at once. */
    @Test
    public void tiltSensitivitySetInTheEffectSettingsReachesTheRunningWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Writes a 4x4 PNG as layer 1, so the engine finds a layer file without any download.
        File layer = new File(LiveEffectHelper.getEffectDir(app, "Hills"), "1.png");
        layer.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(layer)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // These preferences name Hills as the current type-1 live wallpaper before the engine is
        // built, so it loads that layered wallpaper.
        ConfigInit.getPrefs(app).edit().putString("pref_live_wallpaper_name", "Hills").putInt("pref_live_wallpaper_type", 1).commit();
        LiveWallpaperEngine engine = (LiveWallpaperEngine) Robolectric.buildService(LiveWallpaperServices.class).create().get().onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());

        PreviewActivity preview = preview(app, "Hills");
        preview.settingsButton.performClick();
        Intent open = shadowOf(preview).getNextStartedActivity();
        LiveEffectSettingActivity settings = Robolectric.buildActivity(LiveEffectSettingActivity.class, open).setup().get();
        // The settings layout is reached by position: the first child of the content view holds
        // the left-right tilt bar as its fourth child (index 3).
        ViewGroup root = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        ((SeekBar) root.getChildAt(3)).setProgress(80);
        // Idling runs any queued main-thread work. Progress 80 must then show up as sensitivityX
        // 0.8 on the running effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.8f, ((ParallaxEffect) engine.effects.get(0).effect).sensitivityX, 0.001f);
        engine.onDestroy();
    }
}
