/*
 * Checks, under Robolectric with native graphics, that the blur manager turns a wallpaper bitmap
 * into both an in-memory blur and a blur file. It then checks that a BlurDrawable paints that
 * blurred colour and that a wallpaper-changed broadcast makes the manager blur again. The shared
 * await helper drains the main looper while it waits in real time, so both background work and
 * queued main-thread tasks can finish.
 */
package launcher.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import com.welrovan.os14.launcher.Launcher;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperBlurTest {
    /**
     * Polls up to 400 times with 25 ms sleeps, about 10 s in all, and idles the main looper each
     * round. It returns quietly on timeout, so callers assert afterwards.
     */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A wallpaper applied in the app is blurred for the launcher: its blur drawables show it (opaque
     * red under their light tint, not the tint alone); when the system says the wallpaper changed,
     * the blur manager takes the blur again.
     */
    @Test
    public void launcherShowsTheBlurredWallpaperAndTakesItAgainOnChange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        BlurManager manager = BlurManager.getInstance(launcher);
        Bitmap red = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        manager.setWallpaperBitmap(red);
        // Both the bitmap field and the blur file must exist before drawing starts.
        await(() -> manager.blurBitmap != null && BlurManager.hasBlurFile(app));
        BlurDrawable drawable = new BlurDrawable(manager, 0);
        drawable.setBounds(0, 0, 40, 40);
        Bitmap shown = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(shown));
        // Red above 200 and blue below 120 leave room for the light tint while ruling out the tint
        // alone.
        int centre = shown.getPixel(20, 20);
        assertEquals(255, Color.alpha(centre));
        assertTrue(Color.red(centre) > 200 && Color.blue(centre) < 120);

        // Clearing the field first lets the next wait tell a fresh blur from the old one.
        manager.blurBitmap = null;
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        await(() -> manager.blurBitmap != null);
        assertTrue(manager.blurBitmap != null);
    }
}
