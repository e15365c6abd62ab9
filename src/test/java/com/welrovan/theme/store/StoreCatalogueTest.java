/*
 * Checks that loading the theme and wallpaper catalogues from a StoreServer fetches each one,
 * announces it with exactly one broadcast, and leaves data that the config service and the
 * wallpaper repository can read back. The static await helper registers a receiver for one action,
 * runs the loading step, and then pumps the main looper until a broadcast arrives. The test calls
 * await once per catalogue, themes first and then wallpapers. Both calls sit inside a
 * try-with-resources that closes the server when the test ends.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.config.WpaperConfigService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import model.WallpaperItem2;
import repository.WallpaperRepository;
import storeserver.StoreServer;

/** The store's catalogues come from the stand-in server on loopback and announce themselves to the pages. */
@RunWith(RobolectricTestRunner.class)
public class StoreCatalogueTest {

    /** Waits (on the main looper) for the broadcast the download sends, and returns the actions seen. */
    static List<String> await(Context context, String action, Runnable start) throws InterruptedException {
        // Collects each delivered action. Callers assert on its size, so one broadcast gives 1 and
        // a duplicate announcement gives 2.
        List<String> seen = new ArrayList<>();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                seen.add(intent.getAction());
            }
        }, new IntentFilter(action), Context.RECEIVER_EXPORTED);
        start.run();
        // Polls at most 100 times at 50 ms, about five seconds in all. Each round idles the main
        // looper so that queued broadcasts get delivered. If nothing arrives, the empty list is
        // returned and the caller's size check fails.
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return seen;
    }

    @Test
    public void themeAndWallpaperCataloguesLoadFromTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (StoreServer server = StoreServer.start()) {
            assertEquals(1, await(context, "com.welrovan.themeaction_uninstalled_theme",
                    () -> ThemeConfigService.loadConfig(context)).size());
            // loadThemeConfig returns the catalogue as a JSON string, and the first entry of its
            // themes array is the one checked.
            JSONObject neon = new JSONObject(ThemeConfigService.loadThemeConfig()).getJSONArray("themes").getJSONObject(0);
            assertEquals("Neon", neon.getString("theme_name"));
            // The expected preview URL is built from server.base, the started server's address,
            // followed by the preview path.
            assertEquals(server.base + "/previews.example/neon.png", neon.getJSONArray("theme_preview").getString(0));

            assertEquals(1, await(context, "com.welrovan.theme_WALLPAPER_ONLINE_ACTION",
                    () -> WpaperConfigService.loadConfig(context)).size());
            // init is called only after the wallpaper broadcast has been seen, so the repository
            // is read once that download has ended.
            WallpaperRepository.init();
            WallpaperItem2 aurora = WallpaperRepository.wallpapers.get(0);
            assertEquals(2, WallpaperRepository.wallpapers.size());
            assertEquals("Aurora", aurora.name);
            assertEquals(20, aurora.likeCount);
            assertEquals("Sky", aurora.categoryName);
            assertTrue(aurora.isLatest);
            assertEquals(false, WallpaperRepository.wallpapers.get(1).isLatest);
        }
    }
}
