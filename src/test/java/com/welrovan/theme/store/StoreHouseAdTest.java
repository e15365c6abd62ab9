/*
 * Drives the house-ad path end to end. An ad config names a zmob interstitial for the setting
 * place, and one cached AdInfo has a local file as its media; opening the store on Mine should
 * then start AppRecommendActivity carrying that AdInfo. The test builds that activity from the
 * started intent, checks its title, description and media, and taps its button to check the store
 * page intent. The After method resets the three static holders the test sets, so later tests in
 * the same JVM start without this ad.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.da.config.activity.AppRecommendActivity;
import com.welrovan.os14.launcher.Launcher;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adconfig.AdGate;
import adconfig.AdInfo;
import ads.AdCacheUtil;
import ads.AdManager;
import app.colors.BackgroundExecutor;
import storeserver.StoreServer;
import com.welrovan.os14.launcher.WidgetTestBase;

/** The house (zmob) ad of the ad config, shown over the store as its "setting" interstitial. */
@RunWith(RobolectricTestRunner.class)
public class StoreHouseAdTest extends WidgetTestBase {
    @After
    public void dropHouseAd() {
        AdCacheUtil.cache.clear();
        AdManager.instance = null;
        AdGate.configJson = null;
    }

    @Test
    public void storeShowsTheHouseAdWithItsMediaAndItsButtonOpensTheStorePage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The ads value is itself a string holding a loosely quoted JSON array, so it is parsed a
        // second time. Its place, setting, is the one named for the store's interstitial.
        AdGate.configJson = "{\"ads\":\"[{ad_place:'setting',ad_source:'zmob',ad_type:'interstitial',ad_pid:'1'}]\"}";
        // Cleared so that the manager is built again and reads the config set just above.
        AdManager.instance = null;
        File media = new File(app.getCacheDir(), "promo.png");
        // One byte is enough for the file to exist. Its file URI becomes the ad's media URL.
        Files.write(media.toPath(), new byte[] {1});
        AdInfo info = new AdInfo();
        info.packageName = "com.example.game";
        info.title = "Game";
        info.description = "Play it";
        info.fileUrl = Uri.fromFile(media).toString();
        AdCacheUtil.cache.add(info); // the recommended apps that the (lost) cache refresh would fetch
        // Building the launcher runs its startup work. The test then waits on an empty task from
        // the background executor before idling the main looper.
        Robolectric.buildActivity(Launcher.class).setup();
        BackgroundExecutor.INSTANCE.getExecutor().submit(() -> { }).get();
        idle();
        try (StoreServer server = StoreServer.start()) {
            Intent shown = shadowOf(StoreScreensTest.open("MINE")).getNextStartedActivity();
            assertEquals("com.example.game", ((AdInfo) shown.getSerializableExtra("extra_data")).packageName);
            AppRecommendActivity ad = Robolectric.buildActivity(AppRecommendActivity.class, shown).setup().get();
            assertEquals("Game", ad.titleView.getText().toString());
            assertEquals("Play it", ad.descView.getText().toString());
            // The media view fills in asynchronously, so the test waits for its single child
            // before asserting.
            WallpaperSetTest.await(() -> ad.mediaView.getChildCount() == 1);
            assertEquals(1, ad.mediaView.getChildCount());
            ad.ctaView.performClick();
            Intent page = shadowOf(ad).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT); // no store app here: the web page, by a chooser
            // The wrapped intent's data must be the store details page for the cached ad's package
            // name.
            assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.game"), page.getData());
        }
    }
}
