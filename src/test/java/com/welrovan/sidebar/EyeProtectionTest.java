package com.welrovan.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.welrovan.os14.launcher.R;
import com.welrovan.sidebar.QuaveTroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quavetro.LegacyQuaveTroOverlay;
import services.ControlCenterService;

@RunWith(RobolectricTestRunner.class)
public class EyeProtectionTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void panelHintOpensEyeProtectionAndItsSwitchStoresTheSettingAndShowsTheLayer() {
        LegacyQuaveTroOverlay.instance = null; // a singleton: drop one that an earlier test's application made
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_enable_control_center", true).commit();
        ControlCenterService service = Robolectric.buildService(ControlCenterService.class).create().get();
        app.sendBroadcast(new Intent(app.getPackageName() + ".service_open_control_center"));
        shadowOf(Looper.getMainLooper()).idle();
        service.controlCenterPanel.findViewById(R.id.hint_layout).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuaveTroActivity.class.getName(), started.getComponent().getClassName());

        QuaveTroActivity activity = Robolectric.buildActivity(QuaveTroActivity.class, started).setup().get();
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
}
