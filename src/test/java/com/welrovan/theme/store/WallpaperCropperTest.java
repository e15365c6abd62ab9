/*
 * Starts the cropper directly with a picked image as its data and taps set. It chooses the first
 * option in the dialog that appears, then waits until the shadow wallpaper manager holds a
 * home-screen bitmap. The centre pixel of that bitmap must be red.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Native graphics mode gives bitmaps real pixels, which the centre-pixel check needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperCropperTest {
    /** The store's cropper in its set mode (started from its manifest entry: the live editor opens it to crop only) crops a picked image and sets it on the home screen. */
    @Test
    public void pickedImageIsCroppedAndSetOnTheHomeScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperCropperActivity.class).setData(wallpaper.WallpaperCropTest.pickedImage());
        WallpaperCropperActivity cropper = Robolectric.buildActivity(WallpaperCropperActivity.class, intent).setup().get();
        cropper.findViewById(R.id.set_button).performClick();
        // The first item of the latest dialog is taken; the checks below expect it to set the home
        // screen (FLAG_SYSTEM).
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        WallpaperManager manager = WallpaperManager.getInstance(cropper);
        // The bitmap is not yet set when the tap returns, so the test polls for about ten seconds,
        // idling the main looper each time.
        WallpaperSetTest.await(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap set = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Reading the centre pixel shows that image content, not a blank bitmap, was set.
        assertEquals(Color.RED, set.getPixel(set.getWidth() / 2, set.getHeight() / 2));
    }
}
