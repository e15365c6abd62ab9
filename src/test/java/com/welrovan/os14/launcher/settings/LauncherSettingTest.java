/*
 * Drives the launcher settings screen as a user would: the shortcut intent is resolved to the
 * settings activity, rows are clicked through the screen's list, and results are read back from
 * SettingData or from the activity started next. The click helper finds the row's adapter position
 * and goes through PreferenceScreen.onItemClick, so the preference's own click handling runs,
 * including toggling a checkbox or starting an intent. The second test follows the gesture row to
 * its own screen and checks which activity each gesture row starts.
 */
package com.welrovan.os14.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.RuntimeEnvironment;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.gesture.AppChooserActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.ABCGestureAndButtonsPrefActivity;
import com.welrovan.os14.launcher.util.UIUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's "launcher_setting" shortcut opens the settings screen; its preferences write SettingData. */
@RunWith(RobolectricTestRunner.class)
public class LauncherSettingTest {
    /**
     * Compares each adapter item by identity with the object findPreference returns and passes the
     * position as both position and id; only rows reachable through the root adapter, that is on
     * the top-level screen, can be clicked this way.
     */
    private static void click(LauncherSetting s, String key) {
        PreferenceScreen screen = s.getPreferenceScreen();
        for (int i = 0; i < screen.getRootAdapter().getCount(); i++) {
            if (screen.getRootAdapter().getItem(i) == s.findPreference(key)) screen.onItemClick(s.getListView(), null, i, i);
        }
    }

    @Test
    public void shortcutOpensSettingsAndPreferencesAreSaved() {
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        // The launcher is set up first, as when the shortcut is used from the desktop.
        Robolectric.buildActivity(Launcher.class).setup();
        // UIUtil builds the shortcut intent from the package name and "launcher_setting";
        // resolving it through the package manager checks that the manifest maps it to
        // LauncherSetting.
        Intent intent = UIUtil.getIntent(app.getPackageName(), "launcher_setting");
        assertEquals(LauncherSetting.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        LauncherSetting s = Robolectric.buildActivity(LauncherSetting.class, intent).setup().get();

        // Both switches start off in a fresh store, so a single click must turn each one on.
        assertFalse(SettingData.isShowHotseatSearchBar(app));
        click(s, "pref_search_bar");
        assertTrue(SettingData.isShowHotseatSearchBar(app));
        click(s, "pref_desktop_lock_desktop");
        assertTrue(SettingData.getDesktopLockDesktop(app));

        // prime stays locked: its row only opens the prime screen
        Preference prime = s.findPreference("pref_prime");
        // Clicking the prime row starts the prime features screen instead of changing the row's
        // value.
        click(s, "pref_prime");
        assertEquals("com.welrovan.os14.launcher.ABCPrimeFeaturesPrefActivity",
                Shadows.shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // A false return from the change listener tells the framework not to store the new value,
        // which keeps the prime row unchecked.
        assertFalse(prime.getOnPreferenceChangeListener().onPreferenceChange(prime, true));
    }

    /** The gesture screen opens from the settings; swipe up picks an app, pinch in stays prime-locked. */
    @Test
    public void gesturesChooseAnAppOrStayLocked() {
        LauncherSetting s = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        click(s, "gesture");
        Intent next = Shadows.shadowOf(s).getNextStartedActivity();
        // Only create is run for the gesture screen, which is enough for its preferences and their
        // listeners to exist.
        ABCGestureAndButtonsPrefActivity g = Robolectric.buildActivity(ABCGestureAndButtonsPrefActivity.class, next).create().get();
        g.findPreference("pref_guesture_swipe_up").getOnPreferenceClickListener().onPreferenceClick(g.findPreference("pref_guesture_swipe_up"));
        Intent chooser = Shadows.shadowOf(g).getNextStartedActivity();
        assertEquals(AppChooserActivity.class.getName(), chooser.getComponent().getClassName());
        // The row's key travels as an extra of the chooser intent, so the chooser knows which
        // gesture it is picking an app for.
        assertEquals("pref_guesture_swipe_up", chooser.getStringExtra(AppChooserActivity.EXTRA_PREF_KEY));
        Preference pinch = g.findPreference("pref_guesture_pinch_in");
        // With no purchase stored, the prime-locked pinch row sends the user to the prime screen
        // instead of the app chooser.
        pinch.getOnPreferenceClickListener().onPreferenceClick(pinch);
        assertEquals("com.welrovan.os14.launcher.ABCPrimeFeaturesPrefActivity",
                Shadows.shadowOf(g).getNextStartedActivity().getComponent().getClassName());
    }
}
