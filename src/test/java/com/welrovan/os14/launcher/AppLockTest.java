/*
 * Drives the app lock end to end. The security screen sets a pattern and chooses Alpha. Launching
 * Alpha from the desktop, a desktop double tap, the A–Z drawer or the hidden apps list must then
 * start UnlockPatternActivity first, and only the right pattern or an enrolled fingerprint goes on
 * to start Alpha. Most tests write the lock preferences directly through lockAlpha instead of
 * going through the screens. Robolectric records started activities without running them, so each
 * step reads the recorded intent, builds the next activity from it, and hands results back with
 * receiveResult.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.hide.HideAppsShowActivity;
import com.welrovan.os14.launcher.locker.ChooseLockPattern;
import com.welrovan.os14.launcher.locker.LockPatternTest;
import com.welrovan.os14.launcher.locker.UnlockPatternActivity;
import com.welrovan.os14.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import state.ActivityStateChecker;

/** The security screen's app lock and fingerprint rows: a chosen app tapped on the desktop asks for the lock first. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    /**
     * The component the lock preferences name, and the one a correct unlock must start.
     */
    static final ComponentName ALPHA = new ComponentName("com.example.alpha", "com.example.alpha.Main");

    /** Taps Alpha on the desktop and opens the unlock screen that the launcher asks for. */
    static ActivityController<UnlockPatternActivity> tapAlpha(Launcher launcher) {
        // Clicks the first desktop view tagged with Alpha's label. The launcher must answer with a
        // start-for-result of the unlock screen, not with Alpha.
        EditTrayTest.tagged(launcher.getWorkspace(), "Alpha").get(0).performClick();
        // Building the unlock screen from the recorded intent gives it the same extras the
        // launcher sent.
        return Robolectric.buildActivity(UnlockPatternActivity.class, assertUnlockAsked(launcher).intent).setup();
    }

    /** The app lock on for Alpha, its pattern 1-2-3-6 (as the App lock row leaves them). */
    static void lockAlpha(Launcher launcher) {
        // commit writes synchronously, so the launcher already sees these values on the very next
        // tap.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_app_lock_unlock_pattern", "1236")
                .putBoolean("pref_common_enable_app_lock", true).putString("pref_common_select_application", ALPHA.flattenToString()).commit();
    }

    /** The launcher's last start asks for the unlock screen; that request. */
    static ShadowActivity.IntentForResult assertUnlockAsked(Launcher launcher) {
        // Takes the next start-for-result off the shadow's queue, so each call consumes one
        // request. If none was recorded, reading its intent fails the test.
        ShadowActivity.IntentForResult asked = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(UnlockPatternActivity.class.getName(), asked.intent.getComponent().getClassName());
        return asked;
    }

    @Test
    public void aChosenAppAsksForTheAppLockPatternAndOnlyTheRightOneStartsIt() {
        Launcher launcher = EditTrayTest.start("Alpha");
        ActivityStateChecker.grantPrimeAll(launcher); // the test's own purchase: the app lock is prime
        ABCCommonSecurityAndPrivacyPrefActivity screen = LauncherSettingsRowsTest.security(LauncherSettingsRowsTest.settings(launcher));
        LauncherSettingsRowsTest.tap(screen, "pref_app_lock"); // no app lock pattern yet: the notice offers to set one
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditTrayTest.idle();
        // Confirming the notice makes the screen start the pattern chooser for a result. The
        // recorded intent builds that chooser.
        ShadowActivity.IntentForResult choose = shadowOf(screen).getNextStartedActivityForResult();
        ChooseLockPattern chooser = Robolectric.buildActivity(ChooseLockPattern.class, choose.intent).setup().get();
        // The new pattern is drawn twice, the second time as confirmation. After that, the chooser
        // holds a result code for the screen.
        LockPatternTest.draw(chooser, 1, 2, 3, 6);
        LockPatternTest.draw(chooser, 1, 2, 3, 6);
        // Passes the chooser's result code back with no data, as if the chooser had finished. The
        // screen then asks which apps to lock.
        shadowOf(screen).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), null);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        ABCChoseAppsActivity apps = Robolectric.buildActivity(ABCChoseAppsActivity.class, pick.intent).setup().get();
        // Finds Alpha's row in the app chooser and clicks it, passing that position as both
        // position and id.
        int alpha = DrawerScreensTest.indexOf(apps, ALPHA);
        apps.mListView.performItemClick(null, alpha, alpha);
        apps.mDoneButton.performClick();
        // Returns the chooser's result to the security screen, including its data intent with the
        // ticked app.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(apps).getResultCode(), shadowOf(apps).getResultIntent());

        LauncherSettingsRowsTest.tap(screen, "pref_app_lock"); // the pattern is kept: the row asks for it, not for a new one
        assertEquals(UnlockPatternActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Now a desktop tap on Alpha must ask for the unlock screen; tapAlpha builds the screen
        // from that request.
        UnlockPatternActivity lock = tapAlpha(launcher).get();
        // A shorter, wrong pattern leaves the unlock screen open and starts nothing.
        LockPatternTest.draw(lock, 1, 2, 3);
        assertFalse(lock.isFinishing());
        // The saved pattern 1-2-3-6 unlocks, and the next started activity is Alpha itself.
        LockPatternTest.draw(lock, 1, 2, 3, 6);
        assertEquals(ALPHA, shadowOf(lock).getNextStartedActivity().getComponent());
        EditTrayTest.idle();
    }

    @Test
    public void aChosenAppTappedInTheDrawersListOrStartedByADesktopGestureAsksForThePattern() {
        Launcher launcher = EditTrayTest.start("Alpha");
        lockAlpha(launcher);
        // Sets the double-tap gesture to value 7, with Alpha's launch intent stored as an intent
        // URI. These are the two keys the gesture is read from.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_guesture_desktop_double_tap", "7") // as the gestures screen keeps Alpha
                .putString("pref_guesture_desktop_double_tap_string", new Intent(Intent.ACTION_MAIN).setComponent(ALPHA).toUri(0)).commit();
        View desktop = launcher.getWorkspace();
        DesktopGesturesTest.doubleTap(desktop, desktop.getWidth() / 2f, desktop.getHeight() / 2f); // an empty spot
        // The gesture path also goes through the lock, so it records its own unlock request.
        assertUnlockAsked(launcher);
        RecyclerView list = DrawerSettingsTest.openDrawer(launcher).mAppListView.getRecyclerView(); // the default style: the A–Z list
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        // Clicks Alpha's row in the laid-out list directly. This path must ask for the unlock
        // screen as well.
        EditTrayTest.tagged(list, "Alpha").get(0).performClick();
        assertUnlockAsked(launcher);
        EditTrayTest.idle();
    }

    @Test
    public void aChosenAppTappedInTheHiddenAppsListAsksForItsPattern() {
        Launcher launcher = EditTrayTest.start("Alpha");
        lockAlpha(launcher);
        // Alpha is also hidden, so it appears in the hidden apps list opened from the security
        // screen.
        com.welrovan.os14.launcher.setting.data.SettingData.setHideAppsJson(launcher, DrawerScreensTest.hidden(ALPHA), false);
        ABCCommonSecurityAndPrivacyPrefActivity security = LauncherSettingsRowsTest.security(LauncherSettingsRowsTest.settings(launcher));
        LauncherSettingsRowsTest.tap(security, "pref_hide_apps");
        // DrawerScreensTest.started supplies the intent the security screen recorded for the
        // hidden apps row.
        HideAppsShowActivity hidden = Robolectric.buildActivity(HideAppsShowActivity.class, DrawerScreensTest.started(security)).setup().get();
        // The grid is the content view's first child. Alpha, as the only hidden app, is expected
        // at position 0.
        GridView grid = (GridView) ((android.view.ViewGroup) hidden.findViewById(android.R.id.content)).getChildAt(0);
        // performItemClick needs a view for the position, so the adapter builds one for row 0.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0); // Alpha
        Intent asked = shadowOf(hidden).getNextStartedActivityForResult().intent;
        assertEquals(UnlockPatternActivity.class.getName(), asked.getComponent().getClassName());
        UnlockPatternActivity lock = Robolectric.buildActivity(UnlockPatternActivity.class, asked).setup().get();
        LockPatternTest.draw(lock, 1, 2, 3, 6); // the app lock's pattern, not the general one
        assertEquals(ALPHA, shadowOf(lock).getNextStartedActivity().getComponent());
        EditTrayTest.idle();
    }

    /** The fingerprint row on with a finger enrolled, and Alpha locked; the fingerprint shadow. */
    static ShadowFingerprintManager fingerprintOn(Launcher launcher) {
        lockAlpha(launcher);
        // Shadow.extract gives the Robolectric shadow of the fingerprint service. That shadow lets
        // the test report hardware and an enrolled finger, and later fire results.
        ShadowFingerprintManager fingerprints = org.robolectric.shadow.api.Shadow.extract(launcher.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setHasEnrolledFingerprints(true);
        ABCCommonSecurityAndPrivacyPrefActivity screen = LauncherSettingsRowsTest.security(LauncherSettingsRowsTest.settings(launcher));
        // Taps the fingerprint row once, switching it on, after the shadow reports hardware and an
        // enrolled finger.
        LauncherSettingsRowsTest.tap(screen, "pref_fingerprint_enable");
        return fingerprints;
    }

    /** Waits until the unlock screen has made its fingerprint request (its thread ends). */
    static void awaitFingerprintRequest() throws InterruptedException {
        // Joins every live thread with this name, blocking until it ends. If no such thread is
        // running, the loop returns at once.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals("FingerprintLogic:InitThread")) t.join();
    }

    @Test
    public void withTheFingerprintRowOnAnEnrolledFingerprintOpensTheLockedApp() throws InterruptedException {
        Launcher launcher = EditTrayTest.start("Alpha");
        ShadowFingerprintManager fingerprints = fingerprintOn(launcher);
        UnlockPatternActivity lock = tapAlpha(launcher).get();
        awaitFingerprintRequest();
        // A failed match must keep the unlock screen open.
        fingerprints.authenticationFails();
        assertFalse(lock.isFinishing());
        // A successful match finishes the unlock screen and starts Alpha.
        fingerprints.authenticationSucceeds();
        assertTrue(lock.isFinishing());
        assertEquals(ALPHA, shadowOf(lock).getNextStartedActivity().getComponent());
        EditTrayTest.idle();
    }

    @Test
    public void afterThePatternOpenedTheLockedAppAFingerStartsNothing() throws InterruptedException {
        Launcher launcher = EditTrayTest.start("Alpha");
        ShadowFingerprintManager fingerprints = fingerprintOn(launcher);
        // The controller is kept so the unlock screen can be taken through pause, stop and destroy
        // below.
        ActivityController<UnlockPatternActivity> screen = tapAlpha(launcher);
        awaitFingerprintRequest();
        LockPatternTest.draw(screen.get(), 1, 2, 3, 6);
        assertEquals(ALPHA, shadowOf(screen.get()).getNextStartedActivity().getComponent());
        screen.pause().stop().destroy(); // the unlock screen goes
        assertThrows(IllegalStateException.class, fingerprints::authenticationSucceeds); // no fingerprint request is left
        EditTrayTest.idle();
    }
}
