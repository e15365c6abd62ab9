/*
 * Drives the launcher's settings screen to check that the toolbar's prime button and back arrow,
 * the about rows and the exit row each do what they say. Each click either starts the expected
 * activity, shows the expected dialog or finishes the activities. Both tests reach the settings
 * through LauncherSettingsRowsTest's helpers, which open them from a long-press on the desktop.
 * The first test builds its own launcher so it can also check that the exit row finishes it.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceScreen;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings' toolbar (prime button, back arrow) and the about and exit rows (the restore row: LayoutBackupRestoreTest). */
@RunWith(RobolectricTestRunner.class)
public class LauncherSettingToolbarAndAboutTest {
    @Test
    public void toolbarAndRowsDoWhatTheySay() {
        FolderTest.install(FolderTest.MAIL);
        // The launcher is kept in a local so the exit row's effect on it can be asserted at the
        // end.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        LauncherSetting setting = LauncherSettingsRowsTest.settings(launcher);
        // an unpaid user's prime button opens the prime screen
        setting.findViewById(R.id.settings_prime_button).performClick();
        assertEquals(PrimeActivityShow.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // about: the version row opens the store listing, contact us says how
        PreferenceScreen about = (PreferenceScreen) setting.findPreference("about");
        // Tapping the about row opens its sub-screen. The about rows are then tapped through that
        // sub-screen's own adapter, since the root screen's list holds only its direct rows.
        LauncherSettingsRowsTest.tap(setting, "about");
        LauncherSettingsRowsTest.tap(setting, about, "pref_version");
        assertTrue(shadowOf(setting).getNextStartedActivity().getDataString().contains(setting.getPackageName()));
        LauncherSettingsRowsTest.tap(setting, about, "pref_contact_us");
        assertEquals(setting.getString(R.string.contact_us_message), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // exit closes the launcher and the settings
        LauncherSettingsRowsTest.tap(setting, "pref_exit_launcher");
        // The main looper is drained before the checks so that any work the exit row posted to it
        // has run.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(launcher.isFinishing());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void theBackArrowLeavesTheSettings() {
        LauncherSetting setting = LauncherSettingsRowsTest.settings();
        // The back arrow has no id here, so it is found as an ImageButton child of the toolbar.
        // Every such child gets clicked.
        for (int i = 0; i < setting.mToolbar.getChildCount(); i++) {
            if (setting.mToolbar.getChildAt(i) instanceof android.widget.ImageButton) setting.mToolbar.getChildAt(i).performClick();
        }
        assertTrue(setting.isFinishing());
    }
}
