package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;

import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.config.WpaperConfigService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import repository.WallpaperRepository;
import storeserver.StoreServer;

/** A store wallpaper opened as the online list opens it ("wallpaper_data") is previewed from the server and set on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperSetTest {
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void storeWallpaperIsSetOnTheHomeScreen() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            WallpaperRepository.configFile = null;
            StoreCatalogueTest.await(RuntimeEnvironment.getApplication(), "com.welrovan.theme_WALLPAPER_ONLINE_ACTION",
                    () -> WpaperConfigService.refreshConfig(RuntimeEnvironment.getApplication()));
            WallpaperRepository.init();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperSetActivity.class)
                    .putExtra("wallpaper_data", WallpaperRepository.wallpapers.get(0));
            WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class, intent).setup().get();
            await(() -> activity.previewImage.getDrawable() != null);
            assertNotNull(activity.previewImage.getDrawable());
            activity.bottomButton.performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            shadowOf(dialog).clickOnItem(0);
            await(() -> activity.wallpaperApplied);
            WallpaperManager manager = WallpaperManager.getInstance(activity);
            assertTrue(activity.wallpaperApplied);
            assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
            assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
            assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        }
    }

    @Test
    public void primeWallpaperStaysLockedWithoutPrime() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperSetActivity.class)
                .setData(android.net.Uri.parse("file:///none.jpg")).putExtra("isPrimeWallpaper", true);
        WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class, intent).setup().get();
        activity.applyWallpaper();
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
