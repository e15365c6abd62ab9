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
import android.os.Looper;

import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.LiveWallpaperServices;
import com.liveeffectlib.wallpaper.WallpaperItem;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, PreviewActivity.SERVICE));
        LiveWallpaperServices service = Robolectric.buildService(LiveWallpaperServices.class).create().get();
        LiveWallpaperEngine engine = (LiveWallpaperEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());

        WallpaperItem item = new WallpaperItem();
        item.name = "Rain";
        item.type = 1;
        PreviewActivity.start(app, item, false);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        try (StoreServer server = StoreServer.start()) {
            preview.applyButton.performClick();
            assertFalse(preview.applyButton.isEnabled());
            for (int i = 0; i < 400 && engine.effects == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        ParallaxEffect effect = (ParallaxEffect) engine.effects.get(0).effect;
        assertEquals(2, effect.layerPaths.size());
        assertTrue(new File(LiveEffectHelper.getEffectDir(app, "Rain"), "2.png").isFile());
        effect.onSizeChanged(100, 200);
        Bitmap frame = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        effect.draw(new Canvas(frame));
        assertEquals(Color.YELLOW, frame.getPixel(50, 100));
        assertFalse(preview.applyButton.isEnabled());
        engine.onDestroy();
    }
}
