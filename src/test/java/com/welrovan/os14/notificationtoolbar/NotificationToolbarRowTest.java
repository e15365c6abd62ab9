/*
 * Drives the notification toolbar from the settings and checks the overlay service it starts. The
 * first test taps the row without draw-over-apps permission, follows the dialog to the system
 * page, then grants the permission and resumes the settings, which checks the row, starts
 * OverlayService and shows a done dialog; it then builds that service and closes an open panel
 * with a home-key broadcast. The second test sends raw touch sequences to the service's trigger
 * strip. The third picks a tab's app and flips the switch on the toolbar screen, then reads back
 * the stored list.
 */
package com.welrovan.os14.notificationtoolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;


import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.LauncherSettingsRowsTest;
import com.welrovan.os14.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * "Notification toolbar" in the settings: without draw-over-apps its dialog sends the user to the system page; back with
 * it allowed, the row is on, the strip's service runs and a dialog says so, whose OK goes back to the desktop. The
 * strip's panels close on the home key.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationToolbarRowTest {
    @Test
    public void theRowWaitsForDrawOverAppsThenStartsTheStripWhosePanelsCloseOnHome() {
        // Without the permission, the tap leaves the row unchecked and shows a dialog instead.
        ShadowSettings.setCanDrawOverlays(false);
        LauncherSetting setting = LauncherSettingsRowsTest.settings();
        LauncherSettingsRowsTest.tap(setting, "pref_common_enable_notification_toolbar");
        CheckBoxPreference row = (CheckBoxPreference) setting.findPreference("pref_common_enable_notification_toolbar");
        assertFalse(row.isChecked());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drained after the click so the started permission page is recorded before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(setting).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // Resumed directly, as on return from the system page; with the permission now granted,
        // the row turns on at this point.
        new android.app.Instrumentation().callActivityOnResume(setting);
        assertTrue(row.isChecked());
        // getNextStartedService takes the recorded intent off the queue, and that same intent is
        // reused below to build the service.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(OverlayService.class.getName(), start.getComponent().getClassName());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(setting.getString(R.string.permission_done_message), ((android.widget.TextView) done.findViewById(R.id.permission_done_message)).getText().toString());
        done.findViewById(R.id.permission_done_ok).performClick();
        assertFalse(done.isShowing());
        // The done dialog's OK also finishes the settings activity, which is how the user gets
        // back to the desktop.
        assertTrue(setting.isFinishing());

        OverlayService service = Robolectric.buildService(OverlayService.class, start).create().get();
        // A panel is opened first so the home-key broadcast has something to close.
        service.notificationCenter.showPanel(true);
        // "homekey" is the reason the system puts on this broadcast when the home key is pressed.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, service.notificationCenter.getVisibility());
    }

    /** A short tap in the strip's middle fifth leaves no search armed: a long pull down its left part then starts no search. */
    @Test
    public void aTapInTheMiddleThenAPullOnTheLeftStartsNoSearch() {
        ShadowSettings.setCanDrawOverlays(true);
        OverlayService service = Robolectric.buildService(OverlayService.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        View strip = service.triggerView;
        // Worked values: on a strip 1000 px wide, middle is x=500 and left is x=100; far is four
        // strip heights down, which makes a long pull.
        float middle = strip.getWidth() / 2f, left = strip.getWidth() / 10f, far = strip.getHeight() * 4f;
        long t = android.os.SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // All three events sit at y=1, so this sequence is a short tap with no movement.
        for (int action : actions) strip.dispatchTouchEvent(MotionEvent.obtain(t, t, action, middle, 1, 0));
        // Down at y=1, then move and up at far, so this is a long pull down the left part.
        for (int action : actions) strip.dispatchTouchEvent(MotionEvent.obtain(t, t, action, left, action == MotionEvent.ACTION_DOWN ? 1 : far, 0));
        // No started activity shows that the earlier tap left no search armed for this pull.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theTabsRowOpensTheToolbarScreenWhereATabGetsItsAppAndTheSwitchStartsTheStrip() {
        LauncherSetting setting = LauncherSettingsRowsTest.settings();
        LauncherSettingsRowsTest.tap(setting, "pref_notification_toolbar_more");
        NotificationToolbarMoreActivity screen = LauncherSettingsRowsTest.open(NotificationToolbarMoreActivity.class, setting);
        android.view.ViewGroup tabs = screen.findViewById(R.id.noti_toolbar_indicator);
        // Clicking the second tab moves the pager to page 1 and marks that tab as selected.
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.noti_toolbar_pager)).getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        android.widget.ListView wifi = screen.findViewById(R.id.noti_toolbar_page_wifi);
        // Clicking the wifi page's first row picks that app for the tab; the row view is then
        // rebuilt to read its label and its radio button.
        wifi.performItemClick(wifi.getAdapter().getView(0, null, wifi), 0, 0);
        android.view.View row = wifi.getAdapter().getView(0, null, wifi);
        assertEquals("Mail", ((android.widget.TextView) row.findViewById(R.id.text)).getText().toString());
        assertTrue(((android.widget.RadioButton) row.findViewById(R.id.rbtn_list)).isChecked());

        ((android.widget.CompoundButton) screen.findViewById(R.id.noti_toolbar_switch)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OverlayService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        screen.findViewById(R.id.noti_toolbar_done).performClick();
        assertTrue(screen.isFinishing());
        // The value is a list of ';'-ended entries with "null" where no app is set; the second
        // entry, matching tab 1, holds the picked app's component.
        assertEquals("null;com.example.mail/.Main;null;null;null;",
                com.welrovan.os14.launcher.setting.data.SettingData.getNotificationToolbarMore(screen));
    }
}
