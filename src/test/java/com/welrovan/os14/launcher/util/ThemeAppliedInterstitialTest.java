/*
 * Checks whether applying a downloaded store theme ends with the launcher asking IronSource for an
 * interstitial. Before each test the ad listener's static flags are reset and an app key is
 * stored. applyThemeFromStore starts the launcher, drains the worker and main loopers and the
 * background executor, optionally reports the SDK init as complete, then records IronSource's log
 * messages while the store's Apply button runs. The tests search those messages for
 * "isInterstitialReady"; with remove-ads granted, no init is requested and no interstitial is
 * asked for.
 */
package com.welrovan.os14.launcher.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.ads2.IronSourceAdListener;
import app.ads2.SdkInitListener;
import app.colors.BackgroundExecutor;

import com.ironsource.mediationsdk.IronSource;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.theme.store.ThemeApplyActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import state.ActivityStateChecker;

/** Applying a store theme ends with the interstitial: the IronSource one once its SDK is up; none for a user who removed ads. */
@RunWith(RobolectricTestRunner.class)
public class ThemeAppliedInterstitialTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> sdkCalls = new ArrayList<>();

    /**
     * The flags are static, so without this reset a test would start with whatever state the
     * previous test in the same JVM left behind.
     */
    @Before
    public void freshSdkState() {
        IronSourceAdListener.initRequested = false;
        IronSourceAdListener.sdkReady = false;
        IronSourceAdListener.showAllowed = false;
        // the IronSource app key of the ad config
        app.getSharedPreferences("damixgg_pref", 0).edit().putString("bidding_app_key", "test-key").commit();
    }

    /** The launcher starts (its bidding SDK init), the store's Apply of a downloaded theme runs; what the SDK was asked since. */
    private List<String> applyThemeFromStore(boolean sdkUp) throws Exception {
        Robolectric.buildActivity(Launcher.class).setup();
        shadowOf(com.welrovan.os14.launcher.LauncherModel.sWorkerThread.getLooper()).idle(); // the desktop loads first
        shadowOf(Looper.getMainLooper()).idle();
        // the start's interstitial preload is done
        BackgroundExecutor.INSTANCE.getExecutor().submit(() -> { }).get();
        // The caller's sdkUp must match whether the launcher's start requested the SDK init, so it
        // also checks that start-up behaviour.
        assertEquals(sdkUp, IronSourceAdListener.initRequested);
        // the SDK reports its init done
        if (sdkUp) new SdkInitListener().onInitializationComplete();
        // The log listener is installed after the init, and the list is cleared, so only messages
        // from the apply onwards are recorded.
        IronSource.setLogListener((tag, message, level) -> sdkCalls.add(message));
        sdkCalls.clear();
        model.ThemeItem neon = new model.ThemeItem();
        neon.name = "Neon";
        neon.packageName = "com.welrovan.theme.Neon";
        neon.isZipTheme = true;
        ThemeApplyActivity apply = Robolectric.buildActivity(ThemeApplyActivity.class,
                new Intent(app, ThemeApplyActivity.class).putExtra("theme_data", neon)).setup().get();
        apply.applyButton.performClick();
        // Both loopers are drained after the click so any work the apply posted has run before the
        // log is read.
        shadowOf(com.welrovan.os14.launcher.LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        return sdkCalls;
    }

    /**
     * Matches by substring, so any logged message containing the call's name counts.
     */
    private static boolean asked(List<String> calls, String call) {
        for (String c : calls) if (c.contains(call)) return true;
        return false;
    }

    @Test
    public void appliedThemeAsksIronSourceForItsInterstitialOnceTheSdkIsUp() throws Exception {
        assertTrue(asked(applyThemeFromStore(true), "isInterstitialReady"));
    }

    @Test
    public void userWhoRemovedAdsGetsNoBiddingSdkAndNoInterstitial() throws Exception {
        // Remove-ads is granted before the launcher starts, so start-up already sees the user as
        // ad-free.
        ActivityStateChecker.grantRemoveAd(app);
        List<String> calls = applyThemeFromStore(false);
        assertFalse(IronSourceAdListener.showAllowed);
        assertFalse(asked(calls, "isInterstitialReady"));
        // The apply still ends with its toast even though no interstitial is shown.
        assertEquals("Theme applied, go back to desktop to use", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
