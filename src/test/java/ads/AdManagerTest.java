/*
 * Tests the ad manager against the daily counters it reads from the "damixgg_pref" preferences and
 * the ad config in AdGate.configJson. setUp waits out pending background and main-thread work,
 * clears those preferences, sets a config with one interstitial slot for place "home", and clears
 * AdManager's static instance and application so each test starts without a manager. One test
 * drives the launcher's start and finds the slot unfilled and the user not held up. The other two
 * check that the request cap stops a load and that the show cap closes the gate.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherModel;

import app.colors.BackgroundExecutor;

import adconfig.AdGate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The ad manager with the stand-in SDK, which never has an ad to give. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // A start job that an earlier test's launcher left on the background thread ends before this test's counts.
        BackgroundExecutor.INSTANCE.getExecutor().submit(() -> { }).get();
        // Runs main-thread tasks still pending from earlier tests, so they cannot write to the
        // preferences after the clear below.
        ShadowLooper.idleMainLooper();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // commit writes at once, so the counters are empty before any test reads them.
        prefs.edit().clear().commit();
        AdGate.configJson = "{\"ads\":\"[{ad_place:'home',ad_source:'admob',ad_type:'interstitial',ad_pid:'ca-app-pub-1_2'}]\"}";
        // With no instance left over, the manager that the launcher's start builds reads the
        // config set above.
        AdManager.instance = null;
        AdManager.application = null;
    }

    /** The launcher's start asks for ads: the slot's request is counted unfilled, and the user goes on with no ad. */
    @Test
    public void launcherStartAsksGetsNoFillAndLetsTheUserGoOn() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Waits for an empty task queued behind the start's background work, then idles the
        // model's worker looper and the main looper, so the ad request has run and failed before
        // the checks.
        BackgroundExecutor.INSTANCE.getExecutor().submit(() -> { }).get();
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        AdManager2 slot = (AdManager2) AdManager.instance.ads.get(0);
        assertEquals("ca-app-pub-1/2", slot.pid);
        assertEquals("fail", slot.status);
        // The one failed request is counted once under "daily_req_ad_no_filled".
        assertEquals(1, prefs.getInt("daily_req_ad_no_filled", 0));
        assertNull(AdManager.instance.pickInterstitialAd(launcher));
        // With no ad to show, showAd must leave the launcher open rather than finish it.
        AdManager.instance.showAd(null, launcher, null);
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void noRequestOnceTheDailyRequestCapIsReached() {
        // 1 filled plus 2 unfilled makes 3 requests, which reaches ad_req_max of 3, so load sends
        // nothing and the status stays "none".
        prefs.edit().putInt("ad_req_max", 3).putInt("daily_req_ad_filled", 1).putInt("daily_req_ad_no_filled", 2).commit();
        AdManager2 slot = (AdManager2) new AdManager(app).ads.get(0);
        slot.load(app);
        assertEquals("none", slot.status);
    }

    @Test
    public void gateClosesAtTheDailyShowCap() {
        // 1 shown is below the cap of 2, so the gate is open; setting 2 shown meets the cap and
        // closes it.
        prefs.edit().putInt("ad_show_max", 2).putInt("daily_show_ad", 1).commit();
        new AdManager(app);
        assertTrue(AdGate.canShow(app));
        prefs.edit().putInt("daily_show_ad", 2).commit();
        assertFalse(AdGate.canShow(app));
    }
}
