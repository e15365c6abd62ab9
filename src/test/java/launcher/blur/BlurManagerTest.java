/*
 * Creates the overlay service with overlay drawing allowed and checks that its notification center
 * uses the shared blur manager. It hands the manager a 60 by 120 wallpaper bitmap. It then polls
 * for about five seconds until a blurred bitmap exists in memory and a blur file exists on disk.
 */
package launcher.blur;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.welrovan.os14.notificationtoolbar.OverlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class BlurManagerTest {
    @Test
    public void notificationCenterBlursTheSetWallpaperAndSavesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        OverlayService service = Robolectric.buildService(OverlayService.class).create().get();
        BlurManager manager = service.notificationCenter.blurManager;
        // assertSame proves the service holds the very instance getInstance returns, not a second
        // manager.
        assertSame(BlurManager.getInstance(app), manager);
        manager.setWallpaperBitmap(Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888));
        // Unlike the shared await helper, this loop only sleeps, 200 times at 25 ms, and never
        // idles the main looper.
        for (int i = 0; i < 200 && !(manager.blurBitmap != null && BlurManager.hasBlurFile(app)); i++) Thread.sleep(25);
        assertNotNull(manager.blurBitmap);
        assertTrue(BlurManager.hasBlurFile(app));
    }
}
