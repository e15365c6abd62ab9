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

/** A wallpaper category's screen lists only the catalogue's wallpapers of that category (matched ignoring case); a tap opens one. */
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
            // A tap on it opens its set screen; the first tap of a user who is not prime only asks for a rating.
            activity.binding.recyclerView.measure(1080, 1920);
            activity.binding.recyclerView.layout(0, 0, 1080, 1920);
            activity.binding.recyclerView.getChildAt(0).performClick();
            activity.binding.recyclerView.getChildAt(0).performClick();
            assertEquals("Aurora", ((WallpaperItem2) org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getSerializableExtra("wallpaper_data")).name);
        }
    }
}
