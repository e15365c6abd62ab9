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
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void storeWallpaperIsSetOnTheHomeScreen() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity.storagePath = null; // the store keeps its files under this test's folder
            StoreScreensTest.open("WALLPAPER");
            WallpaperRepository.configFile = null;
            StoreCatalogueTest.await(RuntimeEnvironment.getApplication(), "com.welrovan.theme_WALLPAPER_ONLINE_ACTION",
                    () -> WpaperConfigService.refreshConfig(RuntimeEnvironment.getApplication()));
            WallpaperRepository.init();
            SimpleStoreActivity mine = StoreScreensTest.open("MINE");
            await(() -> mine.getMineFragment().getTabViews().get(1) != null);
            MineWallpaperView saved = (MineWallpaperView) mine.getMineFragment().getTabViews().get(1);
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
            // Mine's wallpaper page, already open, lists the set wallpaper under its two header rows.
            await(() -> saved.adapter.getItemCount() == 3);
            assertEquals(3, saved.adapter.getItemCount());
            // A wallpaper saved while the page is open shows once the store's wallpaper pages refresh
            // (the storage permission granted).
            WallpaperSetActivity.saveAppliedBitmap("Beach", android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
            mine.onRequestPermissionsResult(123, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[] {0});
            await(() -> saved.adapter.getItemCount() == 4);
            assertEquals(4, saved.adapter.getItemCount());
        }
    }

    /** The catalogue's prime wallpaper (prime_tag 1), opened from its category screen, is not set for a user who is not prime. */
    @Test
    public void primeWallpaperStaysLockedWithoutPrime() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        try (StoreServer server = StoreServer.start()) {
            StoreCatalogueTest.await(context, "com.welrovan.theme_WALLPAPER_ONLINE_ACTION", () -> WpaperConfigService.loadConfig(context));
            WallpaperEachCategoryActivity category = Robolectric.buildActivity(WallpaperEachCategoryActivity.class,
                    new Intent(context, WallpaperEachCategoryActivity.class).putExtra("wallpaper_data", "desert")).setup().get();
            category.binding.recyclerView.measure(1080, 1920);
            category.binding.recyclerView.layout(0, 0, 1080, 1920);
            category.binding.recyclerView.getChildAt(0).performClick();
            category.binding.recyclerView.getChildAt(0).performClick(); // the first tap only asks for a rating
            assertLocked(shadowOf(category).getNextStartedActivity());
        }
    }

    /**
     * A prime wallpaper whose picture its detail kept (a tap on its preview) stays locked on every way to set it: the
     * detail's own set screen, and the kept picture tapped in Mine's saved wallpapers.
     */
    @Test
    public void primeWallpaperKeptByItsDetailStaysLockedInMine() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = StoreScreensTest.open("WALLPAPER");
            com.welrovan.theme.store.view.WallpaperFeedView feed = store.getWallpaperFragment().getFeedView();
            androidx.recyclerview.widget.RecyclerView list = feed.getBinding().recyclerView;
            await(() -> feed.getWallpaperDataBeans().size() == 2 && list.findViewHolderForAdapterPosition(1) != null);
            int dune = feed.getWallpaperDataBeans().get(0).isPrime ? 0 : 1;
            ((app.databinding2.ItemCardBinding) ((app.store.feed.WallpaperViewHolder) list.findViewHolderForAdapterPosition(dune)).binding).actionIcon.performClick();
            WallpaperDetailPagerActivity detail = Robolectric.buildActivity(WallpaperDetailPagerActivity.class,
                    shadowOf(store).getNextStartedActivity()).setup().get();
            MineLiveWallpaperTest.layout(detail.binding.recyclerView);
            com.welrovan.theme.store.view.WallpaperPreviewItemView preview =
                    ((app.store.theme.WallpaperPreviewHolder) detail.binding.recyclerView.findViewHolderForAdapterPosition(0)).previewView;
            preview.performClick();
            java.io.File kept = new java.io.File(WallpaperRepository.wallpaperPath, "Dune.jpg");
            await(kept::isFile);
            preview.performClick();
            assertLocked(shadowOf(detail).getNextStartedActivity());

            SimpleStoreActivity mine = StoreScreensTest.open("MINE");
            await(() -> mine.getMineFragment().getTabViews().get(1) != null);
            MineWallpaperView saved = (MineWallpaperView) mine.getMineFragment().getTabViews().get(1);
            MineLiveWallpaperTest.layout(saved.getRecyclerView());
            saved.getRecyclerView().findViewHolderForAdapterPosition(2).itemView.performClick();
            assertLocked(shadowOf(mine).getNextStartedActivity());
        }
    }

    /** A detail preview whose full picture can't be had stops showing its loading ring and percent. */
    @Test
    public void failedPreviewLoadHidesTheLoadingRing() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            StoreScreensTest.open("WALLPAPER"); // the store, which the detail is opened from, sets the wallpaper folder
            model.WallpaperItem2 gone = new model.WallpaperItem2();
            gone.name = "Gone"; // no picture of it kept, none served
            gone.url = server.base + "/wallpapers.example/Gone.jpg";
            WallpaperDetailPagerActivity detail = Robolectric.buildActivity(WallpaperDetailPagerActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailPagerActivity.class).putExtra("extra_bean", gone)).setup().get();
            MineLiveWallpaperTest.layout(detail.binding.recyclerView);
            com.welrovan.theme.store.view.WallpaperPreviewItemView preview =
                    ((app.store.theme.WallpaperPreviewHolder) detail.binding.recyclerView.findViewHolderForAdapterPosition(0)).previewView;
            preview.performClick();
            assertEquals(android.view.View.VISIBLE, preview.getBinding().progressBar.getVisibility());
            await(() -> preview.getBinding().progressBar.getVisibility() == android.view.View.GONE);
            assertEquals(android.view.View.GONE, preview.getBinding().progressBar.getVisibility());
            assertEquals(android.view.View.GONE, preview.getBinding().percentText.getVisibility());
        }
    }

    /** Opens the set screen that intent starts and taps its set button: the wallpaper is not set, and the user is told it is locked. */
    static void assertLocked(Intent intent) {
        WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class, intent).setup().get();
        activity.bottomButton.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // no choice of where to set it
        assertEquals(activity.getString(R.string.prime_wallpaper_locked), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
