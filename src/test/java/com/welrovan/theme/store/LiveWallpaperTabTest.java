/*
 * Robolectric tests of the store's Live tab against a local StoreServer, which each test starts
 * and closes with try-with-resources. openLiveTab clicks the tab and polls until the fragment's
 * feed holds exactly two wallpaper items. The first test checks those items' names. The second
 * opens the full live list from the feed's more row, waits for five entries, and uses
 * openFromPreview to follow three of them through PreviewActivity to the screen each one opens.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.TextBindingBase;
import app.store.feed.LiveWallpaperViewHolder;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.rgbLight.BreathLightSettingActivity;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;

import com.liveeffectlib.wallpaper.WallpaperItem;
import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.view.LiveWallpaperFeedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.TreeSet;

import storeserver.StoreServer;

/** The store's Live tab lists the live wallpaper catalogue that the server serves. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTabTest {
    @Test
    public void liveTabListsTheCatalogue() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            LiveWallpaperFeedView feed = openLiveTab(StoreScreensTest.open("THEME"));
            // A TreeSet sorts the names, so the check does not depend on feed order. A duplicate
            // name would also shrink the set and fail the comparison.
            TreeSet<String> names = new TreeSet<>();
            for (WallpaperItem item : feed.getWallpaperItems()) names.add(item.name);
            assertEquals(List.of("Flame", "Rain"), List.copyOf(names));
        }
    }

    /** The store's Live tab, once its catalogue is shown. */
    static LiveWallpaperFeedView openLiveTab(SimpleStoreActivity store) throws InterruptedException {
        store.findViewById(R.id.tab_live_wallpaper).performClick();
        // The fragment and its feed view may still be null while they are created, so the
        // condition checks them in order before counting. The wait ends only at exactly two items.
        WallpaperSetTest.await(() -> store.getLiveWallpaperFragment() != null && store.getLiveWallpaperFragment().getFeedView() != null
                && store.getLiveWallpaperFragment().getFeedView().getWallpaperItems().size() == 2);
        return store.getLiveWallpaperFragment().getFeedView();
    }

    /**
     * The Live tab's "more" row opens the whole live wallpaper list; its built-in wallpapers lead it: the RGB and the
     * breath light open their settings from their preview, the firework's set button opens the firework screen.
     */
    @Test
    public void moreRowOpensTheLiveListWhoseBuiltInWallpapersOpenTheirScreens() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = StoreScreensTest.open("THEME");
            RecyclerView feed = openLiveTab(store).getBinding().recyclerView;
            // RecyclerView creates view holders only after a measure and layout; without this,
            // findViewHolderForAdapterPosition would return null.
            MineLiveWallpaperTest.layout(feed);
            // Adapter position 2 follows the two catalogue items and holds the more row; the click
            // goes to its binding's text view.
            LiveWallpaperViewHolder more = (LiveWallpaperViewHolder) feed.findViewHolderForAdapterPosition(2);
            ((TextBindingBase) more.binding).textView.performClick();
            Intent open = shadowOf(store).getNextStartedActivity();
            assertEquals(LiveWallpaperActivity.class.getName(), open.getComponent().getClassName());

            LiveWallpaperActivity list = Robolectric.buildActivity(LiveWallpaperActivity.class, open).setup().get();
            // Polls until the list holds five entries. The three built-in tiles checked below lead
            // the list.
            WallpaperSetTest.await(() -> list.wallpaperList.adapter.getItemCount() == 5);
            MineLiveWallpaperTest.layout(list.wallpaperList);
            // The built-in wallpapers' tiles show their pictures, not the loading placeholder.
            for (int i = 0; i < 3; i++) {
                live.wallpaper.ui.ImageViewHolder tile = (live.wallpaper.ui.ImageViewHolder) list.wallpaperList.findViewHolderForAdapterPosition(i);
                WallpaperSetTest.await(() -> !(tile.previewImage.getDrawable() instanceof app.drawable.PlaceholderDrawable));
                assertFalse(tile.previewImage.getDrawable() == null || tile.previewImage.getDrawable() instanceof app.drawable.PlaceholderDrawable);
            }
            // The settings flag is true for the RGB and breath lights, whose preview shows a
            // settings button. For the firework at position 2 the button is gone, so apply is
            // pressed instead.
            assertEquals(RGBLightSettingActivity.class.getName(), openFromPreview(list, 0, true).getComponent().getClassName());
            assertEquals(BreathLightSettingActivity.class.getName(), openFromPreview(list, 1, true).getComponent().getClassName());
            assertEquals(com.tcg.libgdxwallpaper.MainActivity.class.getName(), openFromPreview(list, 2, false).getComponent().getClassName());
        }
    }

    /** Taps a wallpaper of the list, then in its preview the settings (or the set) button: the screen that opens. */
    static Intent openFromPreview(LiveWallpaperActivity list, int position, boolean settings) {
        list.wallpaperList.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The preview is built from the intent that the list's click recorded, because Robolectric
        // does not start activities by itself.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(settings ? View.VISIBLE : View.GONE, preview.settingsButton.getVisibility());
        // A line count of 1 requires the apply button's label to fit without wrapping.
        assertEquals(1, ((android.widget.TextView) preview.applyButton).getLineCount());
        (settings ? preview.settingsButton : preview.applyButton).performClick();
        // Returns the intent the preview's button started, for the caller to check its component.
        return shadowOf(preview).getNextStartedActivity();
    }
}
