/*
 * Covers turning the control center on from the launcher settings. Checking its row starts
 * ControlCenterService when drawing over apps is allowed; without that permission the row stays
 * off and a dialog appears. The first test follows the started service through a tap on the
 * handle, the opened panel's Wi-Fi and do-not-disturb tiles, a saved app shortcut, and a later
 * launcher start. checkControlCenterRow builds the settings and clicks the enable row through the
 * control center screen's adapter, as a list tap would.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.MotionEvent;

import app.launcher.task.ConfigInit;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** "Control center" checked in the settings starts the edge handle; a tap on it opens the panel. */
@RunWith(RobolectricTestRunner.class)
public class ControlCenterStartTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Finds pref by identity in the screen's root adapter and clicks that position. Nothing
     * happens if the preference is not listed.
     */
    private static void clickRow(PreferenceScreen screen, Object pref) {
        for (int i = 0; i < screen.getRootAdapter().getCount(); i++) {
            if (screen.getRootAdapter().getItem(i) == pref) screen.onItemClick(null, null, i, i);
        }
    }

    private LauncherSetting checkControlCenterRow() {
        LauncherSetting setting = com.welrovan.os14.launcher.LauncherSettingsRowsTest.settings();
        clickRow((PreferenceScreen) setting.findPreference("pref_control_center"), setting.findPreference("pref_enable_control_center"));
        return setting;
    }

    @Test
    public void checkedRowShowsTheHandleWhoseTapOpensThePanelAndItsAppShortcutStartsTheApp() {
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Main");
        IntentFilter launchable = new IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, launchable);
        // The mail app is saved as the only control, so the panel's first shortcut is bound to it.
        ConfigInit.saveControlItems(app, mail + ";");
        // Granting the overlay permission lets the enable row turn on; the second test shows what
        // happens without it.
        ShadowSettings.setCanDrawOverlays(true);

        LauncherSetting setting = checkControlCenterRow();
        assertTrue(((CheckBoxPreference) setting.findPreference("pref_enable_control_center")).isChecked());
        // The checked row starts the service, and the test then builds the service from that same
        // intent.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ControlCenterService.class.getName(), start.getComponent().getClassName());
        ControlCenterService service = Robolectric.buildService(ControlCenterService.class, start).create().get();
        // A parent shows the handle was added to a window.
        assertNotNull(service.panel.getParent());

        long t = SystemClock.uptimeMillis();
        service.panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Down and up at the same point 50 ms apart make a tap rather than a drag.
        service.panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.controlCenterPanel.opened);
        // the Wi-Fi tile shows its "on" colour; do-not-disturb without access says what to allow
        assertEquals(0xFF32ADE6, ((ColorDrawable) service.controlCenterPanel.wifiSwitch.getDrawable()).getColor());
        assertEquals("Do not disturb", service.controlCenterPanel.notDisturbBox.getText().toString());
        service.controlCenterPanel.notDisturbBox.performClick();
        assertEquals("Allow Do Not Disturb access for the launcher to use this switch", ShadowToast.getTextOfLatestToast());
        // Without notification policy access, the click only shows the toast and the box stays
        // unchecked.
        assertFalse(service.controlCenterPanel.notDisturbBox.isChecked());

        // the chosen app's shortcut starts it from the service, in its own task
        service.controlCenterPanel.findViewById(R.id.shortcut1).performClick();
        Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(mail, launched.getComponent());
        // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue((launched.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // the next launcher start starts it again while the row stays checked
        Robolectric.buildActivity(Launcher.class).setup();
        // Building the launcher starts the service again while the enable preference stays true.
        assertEquals(ControlCenterService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withoutDrawOverAppsTheRowStaysOffAndExplainsWhy() {
        ShadowSettings.setCanDrawOverlays(false);
        checkControlCenterRow();
        // The preference stays false, no service is started, and a dialog is shown instead.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_enable_control_center", false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
