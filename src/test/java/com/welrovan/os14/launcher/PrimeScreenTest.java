/*
 * Runs the prime upgrade paths under Robolectric: the launcher's prime entry, the prime guide and
 * the settings' prime row. Each test taps a buy or watch control, runs the main looper, and checks
 * through UIUtil.isPrimeUser that the user is still not prime. Screens are chained by building the
 * next activity from the intent the previous one started, so each step relies on the step before
 * it having started exactly that activity.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import android.preference.PreferenceManager;

import com.welrovan.os14.launcher.guide.PrimeGuideActivity;
import com.welrovan.os14.launcher.util.UIUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrimeScreenTest {
    /** The launcher's prime entry opens the prime screen; its buy button asks billing, which sells nothing here. */
    @Test
    public void primeEntryOpensPrimeScreenAndBuyLeavesGateClosed() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();
        ABCPrimeFeaturesPrefActivity.startActivity(launcher);
        // The shadow records the intents the launcher started, and getNextStartedActivity hands
        // back the next one, which here is the one started by the static call above.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PrimeActivityShow.class.getName(), started.getComponent().getClassName());

        PrimeActivityShow prime = Robolectric.buildActivity(PrimeActivityShow.class, started).setup().get();
        PrimeActivityShow.getGotoPrime(prime).performClick();
        // Running the main looper lets any tasks posted by the click finish before the prime gate
        // is read.
        ShadowLooper.idleMainLooper();
        assertFalse(UIUtil.isPrimeUser(prime));
    }

    /** The prime guide: with no rewarded ad to show, its watch button grants nothing and says so; its get button opens the prime screen. */
    @Test
    public void primeGuideWithoutAdGrantsNothingAndGetOpensPrimeScreen() {
        PrimeGuideActivity guide = Robolectric.buildActivity(PrimeGuideActivity.class).setup().get();
        // On a fresh install the counter starts at 0 of 2, which agrees with the stored count of 0
        // checked below.
        assertEquals("Watch 2 videos to get prime for today (0/2 watched)", ((TextView) guide.findViewById(R.id.watch_video_count)).getText().toString());
        guide.findViewById(R.id.watch_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("No video to watch now, try again later", ShadowToast.getTextOfLatestToast());
        // A key that was never written also reads as the default 0, so this check passes whether
        // the count was written as 0 or never written at all.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(guide).getInt("prime_reward_watch_count", 0));
        assertFalse(UIUtil.isPrimeUser(guide));
        guide.findViewById(R.id.get_vip).performClick();
        assertEquals(PrimeActivityShow.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    /** The settings' prime row opens the prime features screen; its buy button shows the loading dialog while billing answers (unpaid). */
    @Test
    public void primeFeaturesBuyShowsLoadingAndLeavesGateClosed() {
        LauncherSetting settings = LauncherSettingsRowsTest.settings();
        Preference prime = settings.findPreference("pref_prime");
        prime.getOnPreferenceClickListener().onPreferenceClick(prime);
        Intent started = shadowOf(settings).getNextStartedActivity();
        ABCPrimeFeaturesPrefActivity features = Robolectric.buildActivity(ABCPrimeFeaturesPrefActivity.class, started).setup().get();
        View buy = features.getListView().getRootView().findViewById(R.id.buy_ripple);
        // An ACTION_UP at (1, 1), just inside the view's top-left corner, is sent instead of
        // performClick, so the view's own touch handling has to act on it.
        buy.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // One second of main-looper time is run so that tasks posted with a delay of up to one
        // second fire and the loading dialog can appear.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("Loading…", ((TextView) loading.findViewById(R.id.loading_text)).getText().toString());
        assertFalse(UIUtil.isPrimeUser(features));
    }
}
