package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;

import com.liveeffectlib.wallpaper.WallpaperItem;
import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.view.LiveWallpaperFeedView;

import org.junit.Test;
import org.junit.runner.RunWith;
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
            SimpleStoreActivity store = StoreScreensTest.open("THEME");
            store.findViewById(R.id.tab_live_wallpaper).performClick();
            WallpaperSetTest.await(() -> store.getLiveWallpaperFragment() != null && store.getLiveWallpaperFragment().getFeedView() != null
                    && store.getLiveWallpaperFragment().getFeedView().getWallpaperItems().size() == 2);
            LiveWallpaperFeedView feed = store.getLiveWallpaperFragment().getFeedView();
            TreeSet<String> names = new TreeSet<>();
            for (WallpaperItem item : feed.getWallpaperItems()) names.add(item.name);
            assertEquals(List.of("Flame", "Rain"), List.copyOf(names));
        }
    }
}
