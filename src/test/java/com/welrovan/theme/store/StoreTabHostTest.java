/*
 * Drives the store's full tab pager under Robolectric against a local StoreServer, which each test
 * starts and closes through try-with-resources. The first test goes from the theme feed's last row
 * into the pager's theme Latest page and on to a theme's download screen, checking texts,
 * visibility, spacing and tab line counts along the way. The second loads the wallpaper config,
 * launches the pager on wallpapers and checks how its Latest list is split into sections. Every
 * step waits through WallpaperSetTest.await until a fragment, adapter or row exists before reading
 * it, because none of them is ready right after setup().
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding2.TextBindingBase;
import com.welrovan.os14.launcher.R;
import app.launcher.ui.ThemeViewHolder3;
import app.store.ThemeMainFragment;
import app.store.WallpaperFragment;
import app.store.feed.ThemeViewHolder;
import storeserver.StoreServer;

/** The full store (tab pager): the store feed's "more" row opens it; its theme tab's Latest page leads to a theme's download screen and ends in a labelled categories card. */
@RunWith(RobolectricTestRunner.class)
public class StoreTabHostTest {
    @Test
    public void feedMoreRowOpensTheFullStoreWhoseLatestThemeOpensItsDownloadScreen() throws Exception {
        // The server stays up for the whole test body and is closed when the try block exits, even
        // when an assertion fails.
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = StoreScreensTest.open("THEME");
            // Both conditions are needed: the feed view must exist, and its adapter must hold at
            // least one item, or the index computed below would be -1.
            WallpaperSetTest.await(() -> store.getThemeFragment().getFeedView() != null
                    && store.getThemeFragment().getFeedView().getBinding().recyclerView.getAdapter().getItemCount() > 0);
            RecyclerView feed = store.getThemeFragment().getFeedView().getBinding().recyclerView;
            // The "more" row is the last adapter position; with 5 items in the feed it is position
            // 4.
            int more = feed.getAdapter().getItemCount() - 1;
            // findViewHolderForAdapterPosition returns null for rows that are not bound, so the
            // list is scrolled first and then polled until the row has a holder.
            feed.scrollToPosition(more);
            WallpaperSetTest.await(() -> feed.findViewHolderForAdapterPosition(more) != null);
            // The row's holder exposes a binding that is cast to TextBindingBase, whose textView
            // is the label that is checked and clicked.
            android.widget.TextView moreRow = ((TextBindingBase) ((ThemeViewHolder) feed.findViewHolderForAdapterPosition(more)).binding).textView;
            StoreScreensTest.assertTappable(moreRow);
            assertEquals("All themes", moreRow.getText().toString());
            moreRow.performClick();
            // Robolectric records the started intent instead of launching it, so the pager is
            // built from that exact intent and keeps whatever extras the feed put on it.
            KKStoreTabHostActivity host = Robolectric.buildActivity(KKStoreTabHostActivity.class,
                    shadowOf(store).getNextStartedActivity()).setup().get();
            // The pager's fragments are attached after setup, so the test waits until a
            // ThemeMainFragment is among them before fetching it.
            WallpaperSetTest.await(() -> host.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ThemeMainFragment));
            ThemeMainFragment themes = (ThemeMainFragment) host.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ThemeMainFragment).findFirst().get();
            RecyclerView latest = themes.latestView.recyclerView;
            WallpaperSetTest.await(() -> latest.findViewHolderForAdapterPosition(0) != null);
            ThemeViewHolder3 neon = (ThemeViewHolder3) latest.findViewHolderForAdapterPosition(0);
            assertEquals("Neon", neon.titleText.getText().toString()); // the catalogue's only "Latest" theme
            StoreScreensTest.assertApart(neon.titleText, neon.countText);
            // The card after the latest themes says what it opens.
            WallpaperSetTest.await(() -> latest.findViewHolderForAdapterPosition(1) != null);
            // Position 1 is the card that follows the single Latest theme, and its label is found
            // by id inside that card.
            android.widget.TextView categories = latest.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.theme_categories_label);
            assertEquals("Categories", categories.getText().toString());
            assertTrue(categories.isShown());
            // The theme row's layout also contains this label, so it must be found there (a null
            // would throw) and be hidden on that row.
            assertEquals(android.view.View.GONE, neon.itemView.findViewById(R.id.theme_categories_label).getVisibility());
            // Each bottom tab's label stays on one line.
            for (int tab : new int[] {R.id.theme_tab, R.id.wallpaper_tab, R.id.live_wallpaper_tab, R.id.mine_tab}) {
                // Each id must resolve to a TextView in the host's layout, or the cast fails
                // before the line count is read.
                assertEquals(1, ((android.widget.TextView) host.findViewById(tab)).getLineCount());
            }
            // Tapping the row's check icon starts the download screen, which is built below from
            // the intent recorded on the host.
            neon.checkIcon.performClick();
            ThemeDownloadActivity download = Robolectric.buildActivity(ThemeDownloadActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            assertEquals("Neon", download.nameView.getText().toString());
            // Its previews fill the page above the name and its button.
            RecyclerView previews = download.findViewById(R.id.id_7f0a0aef);
            // The preview list fills in after setup, so the test waits for a first child before
            // checking it and its position.
            WallpaperSetTest.await(() -> previews.getChildCount() > 0);
            StoreScreensTest.assertTappable(previews.getChildAt(0));
            StoreScreensTest.assertApart(previews, download.nameView);
        }
    }

    /** The full store on wallpapers (as the wallpaper feed's "more" row opens it): its Latest page puts the newest category's wallpaper under that category, not under "Not long ago". */
    @Test
    public void latestWallpaperPageListsTheNewestCategorysWallpaperFirst() throws Exception {
        // No activity exists yet, so the application serves as the context for loading and
        // launching.
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        try (StoreServer server = StoreServer.start()) {
            // The wallpaper config is loaded through StoreCatalogueTest.await with this action, so
            // the catalogue is in place before the pager starts.
            StoreCatalogueTest.await(context, "com.welrovan.theme_WALLPAPER_ONLINE_ACTION",
                    () -> com.welrovan.theme.store.config.WpaperConfigService.loadConfig(context));
            // Launching from the application context records the start on the application's
            // shadow, which is why the next line reads the intent from there.
            KKStoreTabHostActivity.launch(context, "WALLPAPER", 0, false);
            KKStoreTabHostActivity host = Robolectric.buildActivity(KKStoreTabHostActivity.class,
                    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            // The fragment, its Latest view and that view's adapter appear one after another; they
            // are checked in this order so that no null is dereferenced while waiting.
            WallpaperSetTest.await(() -> host.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof WallpaperFragment && ((WallpaperFragment) f).getLatestView() != null
                            && ((WallpaperFragment) f).getLatestView().adapter != null));
            WallpaperFragment wallpapers = (WallpaperFragment) host.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof WallpaperFragment).findFirst().get();
            // The Latest page is a ListView whose items are WallpaperSection entries: a titled
            // header, then a section holding the wallpapers.
            android.widget.ListAdapter sections = wallpapers.getLatestView().binding.listView.getAdapter();
            // The catalogue's only latest wallpaper, Aurora, is of its newest category, Sky.
            assertEquals("Sky", ((views.WallpaperSection) sections.getItem(0)).title);
            java.util.List<?> latest = ((views.WallpaperSection) sections.getItem(1)).items;
            assertEquals(1, latest.size());
            assertEquals("Aurora", ((model.WallpaperItem2) latest.get(0)).name);
            // Exactly two entries, the Sky header and its one-item section, means nothing further
            // such as a "Not long ago" group follows.
            assertEquals(2, sections.getCount());
        }
    }
}
