/*
 * Saves RGB light settings to preferences and reloads the rgb_light effect through the helper and
 * the effect factory. It checks that the resulting ring has the saved border width. It also checks
 * that the ring draws the saved colour near the edge and leaves the centre transparent.
 */
package effects;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.liveeffectlib.LiveEffectItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import app.launcher.task.ConfigInit;
import app.rgblight.RgbLightRing;
import app.theme.util.LiveEffectHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveEffectReloadTest {
    /**
     * Saved RGB light settings reach the effect that the wallpaper engine builds when it reloads
     * "rgb_light" (loadCombinedEffects, then EffectFactory type 2), and it draws them on the edge.
     */
    @Test
    public void savedRgbSettingsAreDrawnByTheReloadedEffect() {
        Context context = RuntimeEnvironment.getApplication();
        // Both colours are red, so any point of the colour run is pure red and a single pixel can
        // be compared exactly.
        ConfigInit.saveColors(context, "pref_marquee_colors", new int[]{Color.RED, Color.RED});
        // apply updates the in-memory preferences at once, so the load below sees these values
        // even before the disk write ends.
        ConfigInit.getPrefs(context).edit().putInt("pref_marquee_border_width", 40)
                .putInt("pref_marquee_cycle_time", 0).apply();

        ArrayList<LiveEffectItem> items = LiveEffectHelper.loadCombinedEffects(context, 0, "rgb_light");
        // Type 2 is the factory path that builds the ring for this item.
        EffectFactory factory = new EffectFactory(context, 2, items.get(0));
        RgbLightRing ring = (RgbLightRing) factory.effect;
        assertEquals(40, ring.strokeWidth);
        ring.init();
        // The ring is sized to the same 200 by 400 frame it draws into.
        ring.onSizeChanged(200, 400);
        Bitmap frame = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(frame));

        // x=20 at mid-height lies inside the 40-pixel border band on the left edge. x=100 is the
        // frame's centre, far from every edge, so nothing is drawn there.
        assertEquals(Color.RED, frame.getPixel(20, 200));
        assertEquals(0, Color.alpha(frame.getPixel(100, 200)));
    }
}
