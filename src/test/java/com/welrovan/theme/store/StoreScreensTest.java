/*
 * Exercises the store activity against a StoreServer: which tab it opens on, what its theme and
 * wallpaper feeds list, how cards and the detail page are laid out, how a wallpaper download
 * reports progress, Mine's sub-tabs, similar wallpapers and likes. open goes through
 * SimpleStoreActivity.launch and builds the activity from the intent that call started, so the
 * intent and its extras come from launch itself. openFeedWallpaper, wallpaperCard and openDetail
 * build on open to reach a card and its detail page. Feeds and pictures load asynchronously, so
 * waits go through WallpaperSetTest.await.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.ItemCardBinding;
import app.store.WallpaperDetailFragment;
import app.store.feed.WallpaperViewHolder;
import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.view.WallpaperFeedView;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;
import model.ThemeItem;
import model.WallpaperItem2;
import storeserver.StoreServer;

/** The store as the launcher opens it, on the stand-in catalogue server. */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {
    /**
     * launch only starts an activity, so the started intent is taken from the application's
     * shadow. That intent is then built with setup, which runs the activity from create through
     * resume.
     */
    static SimpleStoreActivity open(String tab) {
        Context context = RuntimeEnvironment.getApplication();
        SimpleStoreActivity.launch(context, tab, 0, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SimpleStoreActivity.class, intent).setup().get();
    }

    /** The view is shown inside its window, at least 24dp each way, so a finger can find and tap it. */
    public static void assertTappable(View view) {
        // Window coordinates let the bounds check compare against the root view, whose size is the
        // window's.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        // This is 24dp in pixels: at a density of 2.0, a view must be at least 48 by 48 px.
        float min = 24 * view.getResources().getDisplayMetrics().density;
        assertTrue(view + " shown", view.isShown());
        assertTrue(view + " " + view.getWidth() + "x" + view.getHeight(), view.getWidth() >= min && view.getHeight() >= min);
        // The view's whole rectangle must lie inside the root view. A view at x 1000 with width
        // 100 in a 1080 px window ends at 1100 and fails.
        assertTrue(view + " at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
    }

    /** The two views share no pixel on the screen. */
    static void assertApart(View a, View b) {
        int[] p = new int[2], q = new int[2];
        a.getLocationInWindow(p);
        b.getLocationInWindow(q);
        // Both rectangles are in window coordinates. Rect.intersects needs a positive overlap, so
        // views that only touch at an edge count as apart, such as one ending at x 100 and one
        // starting at 100.
        assertFalse(a + " over " + b, android.graphics.Rect.intersects(new android.graphics.Rect(p[0], p[1], p[0] + a.getWidth(), p[1] + a.getHeight()),
                new android.graphics.Rect(q[0], q[1], q[0] + b.getWidth(), q[1] + b.getHeight())));
    }

    @Test
    public void storeOpensOnMineAndItsThemeTabListsTheCatalogue() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = open("MINE");
            // The MINE argument selects the first fragment shown, and that fragment must be the
            // one registered under the tag MINE.
            assertEquals(store.getMineFragment(), store.getSupportFragmentManager().findFragmentByTag("MINE"));
            store.findViewById(R.id.tab_theme).performClick();
            List<String> names = new ArrayList<>();
            // The feed fills only after the catalogue request. The wait checks the fragment, then
            // its feed view, then a non-empty list, so early checks never dereference null.
            WallpaperSetTest.await(() -> store.getThemeFragment() != null && store.getThemeFragment().getFeedView() != null
                    && !store.getThemeFragment().getFeedView().getThemeDataList().isEmpty());
            for (ThemeItem item : store.getThemeFragment().getFeedView().getThemeDataList()) names.add(item.name);
            // The comparison is against an ordered list, so the feed must keep Neon before Ocean.
            assertEquals(List.of("Neon", "Ocean"), names);
        }
    }

    @Test
    public void everyTabIsLabelledAndItsFeedFillsThePage() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = open("THEME");
            // Each of the four tab labels must have text; this is checked before any tab is
            // switched.
            for (int tab : new int[] {R.id.tab_theme, R.id.tab_wallpaper, R.id.tab_live_wallpaper, R.id.tab_mine}) {
                assertFalse(((TextView) store.findViewById(tab)).getText().toString().isEmpty());
            }
            // The decor view's height is the window height the feeds are measured against. Each
            // feed must be taller than half of it, for example above 960 px on a 1920 px screen.
            int screen = store.getWindow().getDecorView().getHeight();
            WallpaperSetTest.await(() -> store.getThemeFragment().getFeedView().getBinding().recyclerView.getChildCount() > 0);
            View themes = store.getThemeFragment().getFeedView().getBinding().recyclerView;
            assertTrue(themes.getWidth() > 0 && themes.getHeight() > screen / 2);
            // A theme card shows its picture, and its name beside (not under) its like count.
            app.databinding2.AvatarCardBinding card = (app.databinding2.AvatarCardBinding)
                    ((app.store.feed.ThemeViewHolder) ((RecyclerView) themes).findViewHolderForAdapterPosition(0)).binding;
            assertTappable(card.avatarImage);
            // The name and the like count must not overlap, and neither may the picture and the
            // count.
            assertApart(card.subtitleText, card.nameText);
            assertApart(card.avatarImage, card.subtitleText);
            store.findViewById(R.id.tab_wallpaper).performClick();
            WallpaperSetTest.await(() -> store.getWallpaperFragment() != null && store.getWallpaperFragment().getFeedView() != null
                    && store.getWallpaperFragment().getFeedView().getBinding().recyclerView.getChildCount() > 0);
            View wallpapers = store.getWallpaperFragment().getFeedView().getBinding().recyclerView;
            assertTrue(wallpapers.getWidth() > 0 && wallpapers.getHeight() > screen / 2);
            // Only the first wallpaper card's action icon is checked for size and position.
            assertTappable(((ItemCardBinding) ((WallpaperViewHolder) ((RecyclerView) wallpapers).findViewHolderForAdapterPosition(0)).binding).actionIcon);
        }
    }

    @Test
    public void wallpaperPickersStoreButtonOpensTheStoreOnWallpapers() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            com.android.wallpaperpicker.WallpaperPickerActivity picker =
                    Robolectric.buildActivity(com.android.wallpaperpicker.WallpaperPickerActivity.class).setup().get();
            // The picker's store button must resolve, through the package manager, to
            // SimpleStoreActivity. Opening that class with the same intent must show the wallpaper
            // fragment under the tag WALLPAPER.
            picker.findViewById(R.id.wallpaper_store).performClick();
            Intent started = shadowOf(picker).getNextStartedActivity();
            String store = picker.getPackageManager().resolveActivity(started, 0).activityInfo.name;
            assertEquals(SimpleStoreActivity.class.getName(), store);
            SimpleStoreActivity opened = Robolectric.buildActivity(SimpleStoreActivity.class,
                    new Intent(started).setClassName(picker, store)).setup().get();
            assertEquals(opened.getWallpaperFragment(), opened.getSupportFragmentManager().findFragmentByTag("WALLPAPER"));
        }
    }

    /** Opens the store on its wallpaper feed and taps the named wallpaper's card: the wallpaper's detail page. */
    static WallpaperDetailPagerActivity openFeedWallpaper(String name) throws InterruptedException {
        SimpleStoreActivity.storagePath = null; // the store keeps its files (a downloaded wallpaper) under this test's folder
        SimpleStoreActivity store = open("WALLPAPER");
        WallpaperFeedView feed = store.getWallpaperFragment().getFeedView();
        // Recomputes the named wallpaper's position on every call, because the feed's order is not
        // fixed. The value is -1 until the name appears in the data.
        java.util.function.IntSupplier at = () -> feed.getWallpaperDataBeans().stream().map(w -> w.name).collect(java.util.stream.Collectors.toList()).indexOf(name);
        // Waits for both the name in the data and a bound view holder at that position, so the
        // click below lands on a laid-out card.
        WallpaperSetTest.await(() -> at.getAsInt() >= 0 && feed.getBinding().recyclerView.findViewHolderForAdapterPosition(at.getAsInt()) != null);
        ((ItemCardBinding) ((WallpaperViewHolder) feed.getBinding().recyclerView.findViewHolderForAdapterPosition(at.getAsInt())).binding).actionIcon.performClick();
        // The tap makes the store start the detail activity, and the intent it started is built
        // into a WallpaperDetailPagerActivity.
        return Robolectric.buildActivity(WallpaperDetailPagerActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tapOnAFeedWallpaperOpensItsDetailPage() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            WallpaperDetailPagerActivity detail = openFeedWallpaper("Aurora");
            java.util.function.Supplier<WallpaperDetailFragment> shown = () -> (WallpaperDetailFragment) detail.getSupportFragmentManager()
                    .getFragments().stream().filter(f -> f instanceof WallpaperDetailFragment).findFirst().orElse(null);
            // The detail fragment and its wallpaper data arrive after setup, so both are polled.
            WallpaperSetTest.await(() -> shown.get() != null && shown.get().getWallpaperData() != null);
            WallpaperDetailFragment page = shown.get();
            assertEquals("Aurora", page.getWallpaperData().name);
            // Its name, like button and count lie side by side across the page (below the preview, which slides up).
            assertEquals(page.getView().getRootView().getWidth(), page.getView().getWidth());
            assertTrue(page.binding.subtitleView.getWidth() > 0 && page.binding.imageView.getHeight() > 0);
            assertApart(page.binding.subtitleView, page.binding.imageView);
            assertApart(page.binding.imageView, page.binding.titleView);
            // Its big preview shows the wallpaper's picture: nothing is drawn over it.
            WallpaperPreviewItemView preview = ((app.store.theme.WallpaperPreviewHolder) detail.binding.recyclerView
                    .getChildViewHolder(detail.binding.recyclerView.getChildAt(0))).previewView;
            WallpaperSetTest.await(() -> preview.binding.imageView.getDrawable() != null);
            // Builds two equal blank bitmaps; one gets the whole preview and the other only its
            // image view. Matching pixels at (8, 8) mean nothing in the preview covers that spot.
            // A nonzero value there means the picture itself drew.
            Bitmap drawn = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap picture = drawn.copy(Bitmap.Config.ARGB_8888, true);
            preview.draw(new Canvas(drawn));
            preview.binding.imageView.draw(new Canvas(picture));
            assertEquals(picture.getPixel(8, 8), drawn.getPixel(8, 8));
            assertTrue(picture.getPixel(8, 8) != 0);
            // Above it, its download button says what it does before and after the download; the ring on the picture
            // shows only while the download runs.
            com.liveeffectlib.views.DownloadProgressButton download = ((app.store.theme.DetailViewHolder) ((RecyclerView) detail.binding
                    .secondaryPager.getChildAt(0)).findViewHolderForAdapterPosition(0)).contentView.downloadButton;
            // Before the tap, the button shows the download string and the ring is hidden.
            assertEquals(detail.getString(R.string.menu_theme_detail_download), download.getText().toString());
            assertTappable(download);
            assertFalse(preview.binding.progressBar.isShown());
            // The click shows the progress bar at once, and this is checked before any waiting.
            download.performClick();
            assertTrue(preview.binding.progressBar.isShown());
            // Polls until the button's state is 3, then checks the button text and that the ring
            // is hidden.
            WallpaperSetTest.await(() -> download.getState() == 3);
            assertEquals(detail.getString(R.string.set_wallpaper), download.getText().toString());
            assertTappable(download);
            assertFalse(preview.binding.progressBar.isShown());
        }
    }

    /**
     * A wallpaper's download, which the server sends in several pieces: the detail's Download button and the ring on
     * the picture show the percent read as it rises; at 100 the ring goes, the picture stays and the button offers to
     * set it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wallpaperDownloadShowsItsProgressOnTheButtonAndTheRing() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            WallpaperDetailPagerActivity detail = openFeedWallpaper("Aurora");
            WallpaperSetTest.await(() -> detail.binding.recyclerView.getChildCount() > 0 && detail.binding.secondaryPager.getChildCount() > 0);
            WallpaperPreviewItemView preview = ((app.store.theme.WallpaperPreviewHolder) detail.binding.recyclerView
                    .getChildViewHolder(detail.binding.recyclerView.getChildAt(0))).previewView;
            com.liveeffectlib.views.DownloadProgressButton download = ((app.store.theme.DetailViewHolder) ((RecyclerView) detail.binding
                    .secondaryPager.getChildAt(0)).findViewHolderForAdapterPosition(0)).contentView.downloadButton;
            // The click starts the download, and the listener it registers is looked up next under
            // the picture's URL.
            download.performClick();
            // The preview's bean holds the picture URL. The same URL is the key under which the
            // progress registry keeps this download's listener.
            String url = preview.getBean().url;
            assertTrue(url, url.endsWith("/Aurora.jpg"));
            app.progress.ProgressListener shows = (app.progress.ProgressListener) app.progress.ProgressRegistry.listeners.get(url);
            List<Integer> values = new ArrayList<>();
            // The wrapper forwards each value to the saved listener first. The percent text and
            // button text it then checks are therefore the ones the original listener set for that
            // value.
            app.progress.ProgressRegistry.listeners.put(url, (app.progress.ProgressListener) progress -> {
                shows.onProgress(progress);
                values.add(progress);
                assertEquals(progress + "%", preview.binding.percentText.getText().toString());
                // The button's percent is checked only below 100, because at 100 its text can
                // already have moved on.
                if (progress < 100) assertEquals(progress + "%", download.getText().toString());
                if (progress < 100) assertTrue(preview.binding.progressBar.isShown() && preview.binding.percentText.isShown());
            });
            WallpaperSetTest.await(() -> download.getState() == 3);
            // Requires at least two reports, a first above 0 and a last of exactly 100. For
            // example, 35, 70, 100 passes, while a single 100 fails.
            assertTrue(values.toString(), values.size() >= 2 && values.get(0) > 0 && values.get(values.size() - 1) == 100);
            // Each value must be no lower than the one before it, so 35, 70, 60 fails.
            for (int i = 1; i < values.size(); i++) assertTrue(values.toString(), values.get(i) >= values.get(i - 1));
            // After the last value, the ring and the percent must both be hidden while the picture
            // stays visible.
            assertFalse(preview.binding.progressBar.isShown() || preview.binding.percentText.isShown());
            assertTrue(preview.binding.imageView.isShown());
            assertEquals(1080, ((android.graphics.drawable.BitmapDrawable) preview.binding.imageView.getDrawable()).getBitmap().getWidth());
            assertEquals(detail.getString(R.string.set_wallpaper), download.getText().toString());
        }
    }

    /** A tap on a preview whose full picture Glide already holds (Dune's is its thumbnail): the picture comes with no read, and neither ring nor percent stays over it. */
    @Test
    public void tapOnAPictureAlreadyHeldLeavesNoPercentOverIt() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            WallpaperDetailPagerActivity detail = openFeedWallpaper("Dune");
            WallpaperSetTest.await(() -> detail.binding.recyclerView.getChildCount() > 0);
            WallpaperPreviewItemView preview = ((app.store.theme.WallpaperPreviewHolder) detail.binding.recyclerView
                    .getChildViewHolder(detail.binding.recyclerView.getChildAt(0))).previewView;
            // The tap below is made only once the preview has a drawable, so the picture is
            // already on screen.
            WallpaperSetTest.await(() -> preview.binding.imageView.getDrawable() != null);
            preview.performClick();
            // The wait ends when getHasDownload becomes true. After that, neither the ring nor the
            // percent may be visible.
            WallpaperSetTest.await(preview::getHasDownload);
            assertFalse(preview.binding.progressBar.isShown() || preview.binding.percentText.isShown());
        }
    }

    /** Mine's sub-tabs: a tap on each shows the page that its label names. */
    @Test
    public void eachMineTabShowsThePageItsLabelNames() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            app.store.MineFragment mine = open("MINE").getMineFragment();
            // The labels are indexed by tab position, so labels[tab] is the text expected on that
            // tab.
            String[] labels = {"My themes", "Wallpaper", "Live wallpaper", "Icon pack"};
            // Tabs are tapped in the order 3, 1, 2, 0, so each tap after the first moves the pager
            // away from the page the previous tap chose.
            for (int tab : new int[] {3, 1, 2, 0}) {
                android.view.ViewGroup ripple = (android.view.ViewGroup) mine.getBinding().tabView.getChildAt(tab);
                assertEquals(labels[tab], ((TextView) ripple.getChildAt(0)).getText().toString());
                long now = android.os.SystemClock.uptimeMillis();
                // A down and an up at (1, 1) inside the ripple are sent instead of performClick,
                // so the tap goes through the ripple's own touch handling.
                ripple.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
                ripple.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
                // Idles the main looper 400 ms ahead, so work the tap posts with a delay runs
                // before the pager's current item is read.
                org.robolectric.shadows.ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
                assertEquals(tab, mine.getBinding().pager.getCurrentItem());
            }
            // The pages are in tab order, so index 0 is the themes page named by the first label.
            List<View> pages = mine.getTabViews();
            assertTrue(pages.get(0) instanceof MineThemeTabView);
            assertTrue(pages.get(1) instanceof MineWallpaperView);
            assertTrue(pages.get(2) instanceof com.liveeffectlib.wallpaper.MineWallpaperRecyclerView); // the live wallpapers
            assertTrue(pages.get(3) instanceof MineIconPackView);
        }
    }

    /** The card at position of the store's wallpaper feed, once bound. */
    static ItemCardBinding wallpaperCard(SimpleStoreActivity store, int position) throws Exception {
        RecyclerView list = store.getWallpaperFragment().getFeedView().getBinding().recyclerView;
        // Waits until the holder at that position is bound, since the feed binds cards only after
        // its data arrives.
        WallpaperSetTest.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (ItemCardBinding) ((WallpaperViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** A tap on a wallpaper card's picture: the detail page that it opens, once shown. */
    static WallpaperDetailFragment openDetail(SimpleStoreActivity store, ItemCardBinding card) throws Exception {
        // The tap makes the store start the detail activity. That activity is built, and the
        // helper returns its detail fragment once the fragment and its wallpaper data both exist.
        card.actionIcon.performClick();
        WallpaperDetailPagerActivity detail = Robolectric.buildActivity(WallpaperDetailPagerActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        java.util.function.Supplier<WallpaperDetailFragment> shown = () -> (WallpaperDetailFragment) detail.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof WallpaperDetailFragment).findFirst().orElse(null);
        WallpaperSetTest.await(() -> shown.get() != null && shown.get().getWallpaperData() != null);
        return shown.get();
    }

    /**
     * The detail page's grid of similar wallpapers (sharing a tag: in the stand-in catalogue, the wallpaper itself) shows what its search found,
     * also when the search ends after the grid's first layout: the IO threads are kept busy until the page is shown.
     */
    @Test
    public void detailPageShowsTheSimilarWallpapersItFound() throws Exception {
        // release is also counted down in finally, so the blocked IO tasks are freed even if an
        // assertion fails.
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = open("WALLPAPER");
            ItemCardBinding card = wallpaperCard(store, 0);
            // Enough tasks to take every IO thread: at least 64, and more on machines with more
            // processors.
            int threads = Math.max(64, Runtime.getRuntime().availableProcessors()); // Dispatchers.IO's limit
            java.util.concurrent.CountDownLatch busy = new java.util.concurrent.CountDownLatch(threads);
            for (int i = 0; i < threads; i++) {
                // Each task counts down busy and then blocks on release. Once busy reaches zero,
                // every task has started and is holding a thread.
                kotlinx.coroutines.Dispatchers.getIO().dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, () -> {
                    busy.countDown();
                    try {
                        release.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                });
            }
            // Returns only when all tasks are running, so the detail page's similar search has no
            // free IO thread until release.
            busy.await();
            WallpaperDetailFragment page = openDetail(store, card);
            RecyclerView grid = page.binding.recyclerView;
            // The grid is empty at its first layout, because the search cannot run yet.
            assertEquals(0, grid.getChildCount());
            // Freeing the threads lets the search finish after the grid's layout, which is the
            // case under test.
            release.countDown();
            WallpaperSetTest.await(() -> grid.getChildCount() > 0);
            // Exactly one similar wallpaper is found and shown as one card of nonzero size.
            assertEquals(1, page.recommended.size());
            assertEquals(1, grid.getChildCount());
            View similar = ((ItemCardBinding) ((WallpaperViewHolder) grid.getChildViewHolder(grid.getChildAt(0))).binding).actionIcon;
            assertTrue(similar.getWidth() > 0 && similar.getHeight() > 0);
        } finally {
            release.countDown();
        }
    }

    /** A heart tapped on a feed card: the card shows it liked when the store binds it again (the feed comes shuffled), and so does its detail page. */
    @Test
    public void likedCardStaysLikedOnItsNextBindAndDetailPage() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = open("WALLPAPER");
            // Tapping the heart on the first card likes the wallpaper at position 0. Its name is
            // read right after, so it can be found again.
            wallpaperCard(store, 0).leadingIcon.performClick();
            String liked = store.getWallpaperFragment().getFeedView().getWallpaperDataBeans().get(0).name;
            // A second store is opened. Its feed may order wallpapers differently, so the liked
            // card is found by name.
            SimpleStoreActivity again = open("WALLPAPER");
            // Waiting on card 0 ensures the new feed has its data before the names are read.
            wallpaperCard(again, 0);
            List<String> names = new ArrayList<>();
            for (WallpaperItem2 item : again.getWallpaperFragment().getFeedView().getWallpaperDataBeans()) names.add(item.name);
            ItemCardBinding card = wallpaperCard(again, names.indexOf(liked));
            // getCreatedFromResId tells which drawable resource the icon was built from; the liked
            // card must use ic_like2.
            assertEquals(R.drawable.ic_like2, shadowOf(card.leadingIcon.getDrawable()).getCreatedFromResId());
            WallpaperDetailFragment page = openDetail(again, card);
            assertEquals(liked, page.getWallpaperData().name);
            assertTrue(page.getWallpaperData().favorite);
            // The detail page's data must report favorite, and its heart must be built from
            // ic_heart.
            assertEquals(R.drawable.ic_heart, shadowOf(page.binding.imageView.getDrawable()).getCreatedFromResId());
        }
    }

    /** A theme listed with no category (an empty category_name) takes nothing from the full store's Latest page: the Latest theme after it still shows. */
    @Test
    public void themeWithoutACategoryLeavesTheLatestPageItsLatestTheme() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // No StoreServer is started here. The catalogue is the theme_config.json written into the
        // files directory: one theme with empty category lists, followed by one in Latest.
        java.nio.file.Files.writeString(new java.io.File(context.getFilesDir(), "theme_config.json").toPath(), "{\"themes\":["
                + "{\"theme_name\":\"Plain\",\"category_name\":[],\"tag_category\":[]},"
                + "{\"theme_name\":\"Neon\",\"category_name\":[\"Latest\"],\"tag_category\":[\"neon\"]}]}");
        com.welrovan.theme.store.config.ThemeConfigService.loadConfig(context);
        // ThemeLatestView is built on a plain AppCompatActivity with null attributes, and
        // loadThemes then fills its themes list directly.
        ThemeLatestView latest = new ThemeLatestView(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get(), null);
        latest.loadThemes();
        List<String> names = new ArrayList<>();
        for (ThemeItem item : latest.themes) names.add(item.name);
        // Only Neon is expected: Plain has no category, so it must neither appear nor push Neon
        // out.
        assertEquals(List.of("Neon"), names);
    }
}
