package com.welrovan.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.RegularNightModeTest;
import com.welrovan.sidebar.QuaveTroActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import quavetro.LegacyQuaveTroOverlay;
import services.ControlCenterService;

@RunWith(RobolectricTestRunner.class)
public class EyeProtectionTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The control center's service, running as the launcher starts it while its row is checked. */
    private ControlCenterService controlCenter() {
        LegacyQuaveTroOverlay.instance = null; // a singleton: drop one that an earlier test's application made
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_enable_control_center", true).commit();
        return Robolectric.buildService(ControlCenterService.class).create().get();
    }

    /** The eye-protection screen, which the control center's hint opens. */
    private QuaveTroActivity open(ControlCenterService service) {
        app.sendBroadcast(new Intent(app.getPackageName() + ".service_open_control_center"));
        shadowOf(Looper.getMainLooper()).idle();
        service.controlCenterPanel.findViewById(R.id.hint_layout).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuaveTroActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(QuaveTroActivity.class, started).setup().get();
    }

    @Test
    public void panelHintOpensEyeProtectionAndItsSwitchStoresTheSettingAndShowsTheLayer() {
        QuaveTroActivity activity = open(controlCenter());
        // each row shows its own label; the time rows show their time instead of an icon
        assertEquals("Color layer", activity.colorLayerSwitch.titleView.getText().toString());
        assertEquals("Start time", activity.startTimeSwitch.titleView.getText().toString());
        assertEquals(android.view.View.GONE, activity.startTimeSwitch.iconView.getVisibility());
        activity.colorLayerSwitch.findViewById(com.welrovan.sidebar.R.id.root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_eye_protection", false));
        LegacyQuaveTroOverlay layer = LegacyQuaveTroOverlay.getInstance(app);
        assertTrue(layer.showing);
        assertTrue(layer.overlayView.isAttachedToWindow());

        // switched off again: the setting is cleared and the layer leaves the screen
        activity.colorLayerSwitch.findViewById(com.welrovan.sidebar.R.id.root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_eye_protection", true));
        assertFalse(layer.overlayView.isAttachedToWindow());
    }

    /** Back on the desktop hours later (the clock's zone moved on): whether the layer shows. */
    private static boolean backLater(ActivityController<Launcher> home, int hours) {
        TimeZone.setDefault(new SimpleTimeZone(TimeZone.getDefault().getRawOffset() + hours * 3600000, "later"));
        home.pause().resume();
        return LegacyQuaveTroOverlay.getInstance(home.get()).showing;
    }

    @Test
    public void timedLayerFollowsItsWindowAtEachReturnToTheDesktopAndStaysOffForTheWindowItWasSwitchedOffIn() {
        ControlCenterService service = controlCenter();
        RegularNightModeTest.at(21); // the window runs from 22:00 to 7:00 unless changed
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        open(service).timingSwitch.findViewById(com.welrovan.sidebar.R.id.root).performClick();
        assertFalse(backLater(home, 0));
        assertTrue(backLater(home, 2)); // 23:00: the window has begun
        assertFalse(backLater(home, 9)); // 8:00: it has ended
        assertTrue(backLater(home, 15)); // 23:00 the next day
        assertTrue(backLater(home, 2)); // 1:00, past midnight

        open(service).colorLayerSwitch.findViewById(com.welrovan.sidebar.R.id.root).performClick(); // switched off by hand
        assertFalse(backLater(home, 2)); // 3:00: off for the rest of that window
        assertTrue(backLater(home, 20)); // 23:00: the next window
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
    }

    @Test
    public void reopeningTheScreenKeepsTheStoredTintAndDim() {
        ControlCenterService service = controlCenter();
        float dim = 56 * 0.009f; // what the dim bar stores when left at 56
        PreferenceManager.getDefaultSharedPreferences(app).edit().putFloat("pref_eye_protection_brightness", dim).commit();
        for (int i = 0; i < 3; i++) {
            open(service).finish();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(64, PreferenceManager.getDefaultSharedPreferences(app).getInt("pref_eye_protection_color", 64));
        assertEquals(dim, PreferenceManager.getDefaultSharedPreferences(app).getFloat("pref_eye_protection_brightness", 0f), 0f);
    }
}
