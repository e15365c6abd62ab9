/*
 * Checks that WallpaperCropActivity, opened on a picked image, crops it, sets it as the system
 * wallpaper and finishes with RESULT_OK. The test runs in paused looper mode and makes async tasks
 * run inline. It then idles the main looper, so the crop and its completion both happen before the
 * assertions. pickedImage is public and static and writes the uniform red source image.
 */
package wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.wallpaperpicker.WallpaperCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperCropTest {
    /** A picked image opens the crop screen; its set action crops it and sets it as wallpaper. */
    @Test
    public void pickedImageIsCroppedAndSet() throws Exception {
        Uri uri = pickedImage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperCropActivity.class).setData(uri);
        WallpaperCropActivity crop = Robolectric.buildActivity(WallpaperCropActivity.class, intent).setup().get();
        // Async tasks now run inline on the calling thread, so the crop work runs within the
        // cropImageAndSetWallpaper call.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        crop.cropButton.setVisibility(android.view.View.GONE);
        // Cropping is started by calling the method directly rather than by tapping the button.
        crop.cropImageAndSetWallpaper(uri, null, true);
        shadowOf(Looper.getMainLooper()).idle();

        WallpaperManager wm = WallpaperManager.getInstance(crop);
        Bitmap set = shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The width matches the wallpaper size the activity computes. The centre pixel stays red
        // because the source is uniformly red.
        assertEquals(crop.getWallpaperSize().x, set.getWidth());
        assertEquals(Color.RED, set.getPixel(set.getWidth() / 2, set.getHeight() / 2));
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    }

    /** A red 400x200 picture in the cache, as a picker hands it over. */
    public static Uri pickedImage() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap picked = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file URI to the cache copy, which the crop intent carries as its data.
        return Uri.fromFile(file);
    }
}
