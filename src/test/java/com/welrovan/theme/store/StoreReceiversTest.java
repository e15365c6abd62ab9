/*
 * Checks that each store tab fragment registers its broadcast receiver with the application once
 * it is shown. It also checks that the Mine fragment saves the wallpaper data sent with
 * action_mine_data_change. The listens helper asks Robolectric's shadow application for the
 * receivers that match an intent limited to the app's package, then looks for one of the given
 * class. The test opens the store on Mine, then clicks the theme and wallpaper tabs in turn,
 * waiting each time for the fragment and its receiver to appear.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.fragment.MineDataReceiver;
import com.welrovan.theme.store.fragment.ThemeBroadcastReceiver;
import com.welrovan.theme.store.fragment.WallpaperBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.launcher.task.ConfigInit;
import storeserver.StoreServer;

/** The store's tab fragments register their receivers; Mine's keeps the broadcast wallpaper data. */
@RunWith(RobolectricTestRunner.class)
public class StoreReceiversTest {
    static boolean listens(Class<?> type, String action) {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is limited to the app's package, as the test's own broadcasts are. A receiver
        // counts if it is an instance of the given type, so subclasses match too.
        for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(new Intent(action).setPackage(app.getPackageName()))) {
            if (type.isInstance(r)) return true;
        }
        return false;
    }

    @Test
    public void tabFragmentsRegisterTheirReceivers() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            Application app = RuntimeEnvironment.getApplication();
            SimpleStoreActivity store = StoreScreensTest.open("MINE");
            app.sendBroadcast(new Intent("action_mine_data_change").setPackage(app.getPackageName()).putExtra("extra_wallpaper_data", "[\"Aurora\"]"));
            // Delivery and saving happen asynchronously, so the test waits until ConfigInit
            // reports a saved value before comparing it.
            WallpaperSetTest.await(() -> ConfigInit.getMineWallpaper(app) != null);
            assertEquals("[\"Aurora\"]", ConfigInit.getMineWallpaper(app));
            assertTrue(listens(MineDataReceiver.class, "action_favorite_data_change"));

            store.findViewById(R.id.tab_theme).performClick();
            // The theme fragment is created by the tab click and registers its receiver
            // afterwards, so the wait checks both.
            WallpaperSetTest.await(() -> store.getThemeFragment() != null && listens(ThemeBroadcastReceiver.class, "goto_categories_action"));
            assertTrue(listens(ThemeBroadcastReceiver.class, "com.welrovan.themeaction_installed_theme"));
            assertTrue(listens(ThemeBroadcastReceiver.class, "goto_categories_action"));
            store.findViewById(R.id.tab_wallpaper).performClick();
            WallpaperSetTest.await(() -> store.getWallpaperFragment() != null && listens(WallpaperBroadcastReceiver.class, "com.welrovan.theme_WALLPAPER_ONLINE_ACTION"));
            assertTrue(listens(WallpaperBroadcastReceiver.class, "com.welrovan.theme_WALLPAPER_ONLINE_ACTION"));
        }
    }
}
