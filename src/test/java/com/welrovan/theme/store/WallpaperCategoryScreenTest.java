package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.config.WpaperConfigService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.WallpaperItem2;
import storeserver.StoreServer;

/** A wallpaper category's screen lists only the catalogue's wallpapers of that category (matched ignoring case). */
@RunWith(RobolectricTestRunner.class)
public class WallpaperCategoryScreenTest {
    @Test
    public void categoryScreenListsItsWallpapers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (StoreServer server = StoreServer.start()) {
            StoreCatalogueTest.await(context, "com.welrovan.theme_WALLPAPER_ONLINE_ACTION", () -> WpaperConfigService.loadConfig(context));
            WallpaperEachCategoryActivity activity = Robolectric.buildActivity(WallpaperEachCategoryActivity.class,
                    new Intent(context, WallpaperEachCategoryActivity.class).putExtra("wallpaper_data", " sky ")).setup().get();
            assertEquals(1, activity.adapter.getItemCount());
            assertEquals("Aurora", ((WallpaperItem2) activity.adapter.items.get(0)).name);
        }
    }
}
