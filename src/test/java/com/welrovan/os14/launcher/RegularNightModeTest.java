/*
 * Checks the regular night-mode schedule by moving the default time zone so that the wall clock
 * reads a chosen hour, then pausing and resuming the launcher so that it applies the schedule
 * again. The settings display screen is reached from the launcher's settings rows, and that screen
 * also turns night mode off. The zone is restored after each test, since changing it affects
 * everything in the same JVM.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.DisplayPreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class RegularNightModeTest {
    private final TimeZone zone = TimeZone.getDefault();

    /** Moves the clock's zone to one where it is now hour o'clock. */
    public static void at(int hour) {
        // The UTC hour is read at call time, so the zone chosen only holds for the rest of that
        // hour.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Adds 36 so the remainder is never negative, then maps it to an offset from -12 to +11.
        // For a UTC hour of 20 and hour 2: (2 - 20 + 36) % 24 - 12 = 6, which gives "GMT+06:00",
        // and 20 + 6 = 26 reads as 2 o'clock. The format gives a sign and two digits.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", (hour - utcHour + 36) % 24 - 12)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Opens the launcher's settings, taps the display row and builds the display screen from the
     * intent that tap started.
     */
    static DisplayPreActivity display(Launcher launcher) {
        LauncherSetting setting = LauncherSettingsRowsTest.settings(launcher);
        LauncherSettingsRowsTest.tap(setting, "pref_display");
        return LauncherSettingsRowsTest.open(DisplayPreActivity.class, setting);
    }

    @Test
    public void regularNightModeTurnsNightModeOnInItsHoursUnlessTurnedOffThatNight() {
        FolderTest.install(FolderTest.MAIL);
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        // The zone is moved to noon before the display screen opens, so that screen sees a daytime
        // hour.
        at(12);
        DisplayPreActivity display = display(home.get());
        LauncherSettingsRowsTest.tap(display, "pref_night_mode_regular");
        assertFalse(display.isFinishing()); // by day night mode stays off
        // The schedule is applied when the launcher resumes, so a pause and resume is needed
        // before the setting is read.
        home.pause().resume();
        assertFalse(SettingData.getNightModeEnable(home.get()));

        at(2); // back on the desktop at night: night mode is on, and the settings show it
        home.pause().resume();
        display = display(home.get());
        assertTrue(display.isNightMode);

        // turned off this night: it stays off when the desktop shows again
        shadowOf(Looper.getMainLooper()).idle();
        display.findViewById(R.id.leftChoice).performClick();
        assertFalse(SettingData.getNightModeEnable(display));
        home.pause().resume();
        assertFalse(SettingData.getNightModeEnable(home.get()));
        FolderTest.idle();
    }
}
