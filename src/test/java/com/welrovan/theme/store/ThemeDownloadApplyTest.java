/*
 * Tests the store's theme flow against a local StoreServer. A theme from the feed or the catalogue
 * opens a detail or download screen, whose button downloads and unzips the theme into
 * ThemePaths.themePath. A second tap opens the apply screen, whose Apply sends an
 * ACTION_APPLY_THEME broadcast, and the Mine tab lists the theme folders found there. The @Before
 * step marks storage as mounted and points both the store's storage path and ThemePaths.themePath
 * at this test's files. open() loads the catalogue and builds a screen from one item, and
 * mineThemes() reads names from Mine's first tab. Prime themes and a missing zip cover the cases
 * where nothing is stored.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.view.ThemeFeedView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.ThemeItem;
import storeserver.StoreServer;
import theme.ThemePaths;

/** A store theme tapped in the feed downloads from the server, applies, and is then listed in Mine. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDownloadApplyTest {
    @Before
    public void mounted() {
        // Reports external storage as mounted so that code checking the storage state goes on to
        // use the files directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The store sets its theme folder once per process: point it at this test's files.
        SimpleStoreActivity.storagePath = null;
        // Several tests create Neon or Ocean folders here directly, standing in for a download.
        ThemePaths.themePath = RuntimeEnvironment.getApplication().getExternalFilesDir(null) + "/.ThemePlay/";
    }

    /**
     * Tab view 0 of the Mine fragment is the theme tab; it may be null until created, so the
     * helper waits for it before reading its list.
     */
    static List<String> mineThemes(SimpleStoreActivity mine) throws InterruptedException {
        WallpaperSetTest.await(() -> mine.getMineFragment().getTabViews().get(0) != null);
        List<String> names = new ArrayList<>();
        // themes is read as plain Objects, and each one is cast to ThemeItem; names come back in
        // list order, which the ordering test relies on.
        for (Object item : ((MineThemeTabView) mine.getMineFragment().getTabViews().get(0)).themes) names.add(((ThemeItem) item).name);
        return names;
    }

    /**
     * In these tests index 0 of the catalogue is Neon and index 1 is a prime theme.
     */
    static ThemeDetailActivity detail(StoreServer server, int index) throws InterruptedException {
        return open(ThemeDetailActivity.class, index);
    }

    /** The screen cls opened from its manifest entry on the catalogue's theme at index. */
    static <T extends android.app.Activity> T open(Class<T> cls, int index) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // The catalogue is refreshed and awaited first, because parseThemes reads the loaded
        // catalogue and get(index) would throw on an empty list.
        StoreCatalogueTest.await(context, "com.welrovan.themeaction_uninstalled_theme", () -> ThemeConfigService.refresh(context));
        ThemeItem item = ThemeFeedView.parseThemes().get(index);
        // The item travels as the "theme_data" extra, the same key used when the screens are built
        // by hand further down.
        return Robolectric.buildActivity(cls, new Intent(context, cls).putExtra("theme_data", item)).setup().get();
    }

    @Test
    public void feedThemeDownloadsAppliesAndShowsInMine() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = StoreScreensTest.open("THEME");
            // Waits until the feed has bound its first row, so that the click below lands on a
            // real view.
            WallpaperSetTest.await(() -> store.getThemeFragment().getFeedView() != null
                    && store.getThemeFragment().getFeedView().getBinding().recyclerView.findViewHolderForAdapterPosition(0) != null);
            store.getThemeFragment().getFeedView().getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
                    shadowOf(store).getNextStartedActivity()).setup().get();
            assertEquals("Neon", detail.getDataBean().name);
            // The page shows the theme's name clear of its preview, and a Download button to tap.
            StoreScreensTest.assertApart(detail.getBinding().previewList, detail.getBinding().themeName);
            StoreScreensTest.assertTappable(detail.getBinding().downloadButton);
            assertEquals("Download", detail.getBinding().downloadButton.getText().toString());
            // The first tap starts the download; isDownloaded is polled until it turns true.
            detail.getBinding().downloadButton.performClick();
            WallpaperSetTest.await(detail::isDownloaded);
            assertTrue(detail.isDownloaded());

            // With the theme now downloaded, the same button opens the apply screen instead of
            // downloading again.
            detail.getBinding().downloadButton.performClick();
            ThemeApplyActivity apply = Robolectric.buildActivity(ThemeApplyActivity.class,
                    shadowOf(detail).getNextStartedActivity()).setup().get();
            // The count is read before the like so that the check is relative: with 12 likes the
            // label must read "13".
            int likes = apply.likeCount;
            apply.likeContainer.performClick(); // the like button counts the user's like
            assertEquals("" + (likes + 1), apply.countView.getText().toString());
            apply.applyButton.performClick();
            // Advances the main looper by 200 ms so that work Apply posted there runs before the
            // sent broadcasts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Matches any action ending in .ACTION_APPLY_THEME; get() fails the test if no such
            // broadcast was sent.
            Intent applied = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .filter(i -> i.getAction().endsWith(".ACTION_APPLY_THEME")).findFirst().get();
            assertEquals("com.welrovan.theme.Neon", applied.getStringExtra("EXTRA_THEME_PKG"));
            // The zip theme is unpacked into its own folder and kept as the applied theme.
            assertTrue(new File(ThemePaths.themePath, "Neon/theme.xml").exists());
            assertEquals("com.welrovan.theme.Neon", com.welrovan.theme.ThemeUtils.getAppliedTheme(apply));
            assertEquals("Neon", com.welrovan.theme.ThemeUtils.getThemeName(apply));

            // A new Mine screen is opened, so its list is read after the theme folder exists.
            assertTrue(mineThemes(StoreScreensTest.open("MINE")).contains("Neon"));
        }
    }

    /** The download screen (the full store's Latest page opens it, see StoreTabHostTest) shows a theme and downloads and unzips it. */
    @Test
    public void downloadScreenDownloadsTheTheme() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            // Index 0 is the free theme Neon.
            ThemeDownloadActivity screen = open(ThemeDownloadActivity.class, 0);
            assertEquals("Neon", screen.nameView.getText().toString());
            screen.downloadButton.performClick();
            File unpacked = new File(ThemePaths.themePath, "Neon"); // the zip unpacks into <theme folder>/<zip name>/
            // list() returns null while the folder is missing, so both checks are needed while the
            // unzip is still running.
            WallpaperSetTest.await(() -> unpacked.list() != null && unpacked.list().length > 0);
            // State 2 is the state reached after the download; the prime and failure tests expect
            // 0 instead.
            assertEquals(2, screen.downloadButton.getState());
            assertTrue(unpacked.list().length > 0);
        }
    }

    @Test
    public void downloadScreenKeepsAPrimeThemeLocked() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            // Index 1 is the prime theme, so the tap leads to the prime screen rather than to a
            // download.
            ThemeDownloadActivity screen = open(ThemeDownloadActivity.class, 1);
            screen.downloadButton.performClick();
            // The tap starts an intent with the prime action and leaves the button in state 0.
            assertEquals("com.welrovan.PrimeActivity", shadowOf(screen).getNextStartedActivity().getAction());
            assertEquals(0, screen.downloadButton.getState());
        }
    }

    @Test
    public void primeThemeOpensThePrimeScreenAndDoesNotDownload() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            ThemeDetailActivity detail = detail(server, 1);
            assertTrue(detail.getDataBean().isPrime);
            detail.getBinding().downloadButton.performClick();
            Intent prime = shadowOf(detail).getNextStartedActivity();
            assertEquals("com.welrovan.PrimeActivity", prime.getAction());
            // The prime screen answers the action.
            assertEquals(com.welrovan.os14.launcher.PrimeActivityShow.class.getName(),
                    detail.getPackageManager().resolveActivity(prime, 0).activityInfo.name);
            assertFalse(detail.isDownloaded());
            assertEquals(0, detail.getBinding().downloadButton.getState());
        }
    }

    @Test
    public void aMissingZipStoresNoTheme() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            ThemeDetailActivity detail = detail(server, 0);
            // The zip URL is changed after the screen is built, pointing at a file the test server
            // is expected not to serve, so the download fails.
            detail.getDataBean().zipUrl = server.base + "/files.example/themes/Gone.zip";
            detail.getBinding().downloadButton.performClick();
            // Waits for the button to return to state 0 after the failed attempt.
            WallpaperSetTest.await(() -> detail.getBinding().downloadButton.getState() == 0);
            assertFalse(detail.isDownloaded());
            // The failed download offers the download again, not Apply.
            assertEquals("Download", detail.getBinding().downloadButton.getText().toString());
        }
    }

    /** A downloaded theme tapped in Mine opens its preview; the preview's Apply applies it. */
    @Test
    public void downloadedThemeTappedInMineOpensItsPreviewWhoseApplyAppliesIt() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            Context context = RuntimeEnvironment.getApplication();
            // An empty Neon folder makes the theme count as downloaded without going through the
            // server.
            new File(ThemePaths.themePath, "Neon").mkdirs();
            StoreCatalogueTest.await(context, "com.welrovan.themeaction_uninstalled_theme", () -> ThemeConfigService.refresh(context));
            SimpleStoreActivity store = StoreScreensTest.open("MINE");
            // If Neon were missing, the position would be -1 and no holder would ever appear for
            // it.
            int position = mineThemes(store).indexOf("Neon");
            androidx.recyclerview.widget.RecyclerView list = ((MineThemeTabView) store.getMineFragment().getTabViews().get(0)).themeList;
            list.scrollToPosition(position);
            WallpaperSetTest.await(() -> list.findViewHolderForAdapterPosition(position) != null);
            ((app.launcher.ui.ThemeViewHolder3) list.findViewHolderForAdapterPosition(position)).checkIcon.performClick();
            ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class,
                    shadowOf(store).getNextStartedActivity()).setup().get();
            assertEquals("Neon", preview.getBinding().themeName.getText().toString());
            // The preview's action button applies the theme, shown by an apply broadcast carrying
            // Neon's package name.
            preview.getBinding().actionButton.performClick();
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .anyMatch(i -> i.getAction().endsWith(".ACTION_APPLY_THEME") && "com.welrovan.theme.Neon".equals(i.getStringExtra("EXTRA_THEME_PKG"))));
        }
    }

    @Test
    public void mineListsTheNewestDownloadFirst() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            StoreScreensTest.open("MINE");
            new File(ThemePaths.themePath, "Neon").mkdirs();
            new File(ThemePaths.themePath, "Ocean").mkdirs();
            // Neon gets the later time (2,000,000 ms against 1,000,000), so a newest-first list
            // puts Neon before Ocean.
            new File(ThemePaths.themePath, "Neon").setLastModified(2_000_000L);
            new File(ThemePaths.themePath, "Ocean").setLastModified(1_000_000L);
            List<String> names = mineThemes(StoreScreensTest.open("MINE"));
            // The list is the failure message; a missing Ocean gives indexOf -1, which also fails
            // the comparison.
            assertTrue(names.toString(), names.indexOf("Neon") >= 0 && names.indexOf("Neon") < names.indexOf("Ocean"));
        }
    }

    /** A theme with its own wallpaper.jpg: the wallpaper is set in the background, then the apply dialog closes. */
    @Test
    public void themeWallpaperIsSetThenTheApplyDialogCloses() throws Exception {
        // No server is needed here; the theme folder and its wallpaper are written directly.
        File folder = new File(ThemePaths.themePath, "Neon");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "wallpaper.jpg"))) {
            // An 8x8 bitmap saved as JPEG at quality 90 gives a small image file to stand in as
            // the theme's wallpaper.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The item is built by hand with just the fields the apply screen reads: name, package and
        // zip flag.
        ThemeItem neon = new ThemeItem();
        neon.name = "Neon";
        neon.packageName = "com.welrovan.theme.Neon";
        neon.isZipTheme = true;
        ThemeApplyActivity apply = Robolectric.buildActivity(ThemeApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeApplyActivity.class).putExtra("theme_data", neon)).setup().get();
        apply.applyButton.performClick();
        // The dialog closes only after the wallpaper work ends, so the test waits for it to stop
        // showing.
        WallpaperSetTest.await(() -> !apply.progressDialog.isShowing());
        assertFalse(apply.progressDialog.isShowing());
    }

    /** A zip theme without a cover image: its apply screen shows a frame for each of the theme's further previews. */
    @Test
    public void applyScreenShowsAZipThemesPreviews() throws Exception {
        ThemeItem ocean = new ThemeItem();
        ocean.name = "Ocean";
        ocean.packageName = "com.welrovan.theme.Ocean";
        ocean.isZipTheme = true;
        // With four names, the expected count is the screen's own frame plus the three after the
        // first: 1 + 3 = 4.
        ocean.previews.addAll(List.of("cover.png", "home.png", "drawer.png", "folder.png"));
        ThemeApplyActivity apply = Robolectric.buildActivity(ThemeApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeApplyActivity.class).putExtra("theme_data", ocean)).setup().get();
        // The screen's own frame, then one for each preview after the first.
        assertEquals(4, apply.previewContainer.getChildCount());
    }
}
