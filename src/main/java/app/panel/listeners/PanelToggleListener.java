/*
 * Handles three control panel switches, chosen by mode. Mode 0 turns do-not-disturb on and off,
 * mode 1 records the dark mode choice, and any other mode sets the system screen brightness mode.
 * The do-not-disturb flag and the volume saved before silencing are stored in the
 * pref_control_center_prefernce preferences, so turning the mode off can restore what turning it
 * on stored.
 */
package app.panel.listeners;

import com.welrovan.os14.launcher.R;
import app.ui2.UiUtils;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;


import com.welrovan.controlcenter.ControlCenterPanel;

public final class PanelToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ControlCenterPanel panel;
    public final int mode;

    public PanelToggleListener(ControlCenterPanel panel, int i) {
        this.mode = i;
        this.panel = panel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                ControlCenterPanel controlCenterPanel = this.panel;
                AudioManager audioManager = (AudioManager) controlCenterPanel.appContext.getSystemService("audio");
                NotificationManager notificationManager = (NotificationManager) controlCenterPanel.appContext.getSystemService("notification");
                // From API level N on, without notification policy access an uncheck is ignored
                // and a check is undone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
                    if (!isChecked) {
                        return;
                    }
                    // Do-not-disturb needs notification policy access first
                    controlCenterPanel.notDisturbBox.setChecked(false);
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-Activity
                    // context.
                    Intent intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    UiUtils.startActivitySafely(controlCenterPanel.appContext, intent);
                    controlCenterPanel.closePanel();
                    Toast.makeText(controlCenterPanel.appContext, R.string.dnd_access_needed, Toast.LENGTH_LONG).show();
                    return;
                } else if (isChecked) {
                    // commit writes synchronously, so the flag is stored before the ringer is
                    // changed.
                    controlCenterPanel.appContext.getSharedPreferences("pref_control_center_prefernce", 0).edit().putBoolean("pref_not_disturb_ios", isChecked).commit();
                    // The stream 1 volume is saved only when the ringer mode is not already 0, so
                    // an earlier saved value survives a second enable.
                    if (audioManager.getRingerMode() != 0) {
                        Context context = controlCenterPanel.appContext;
                        int streamVolume = audioManager.getStreamVolume(1);
                        context.getSharedPreferences("pref_control_center_prefernce", 0).edit().putInt("pref_system_volume_ios", streamVolume).commit();
                        // Ringer mode 0 and vibrate setting 0 are applied after the volume is
                        // saved, so the saved value is the level from before silencing.
                        audioManager.setRingerMode(0);
                        audioManager.setVibrateSetting(0, 0);
                    }
                    controlCenterPanel.showPopup(R.string.do_not_disturb_on, true);
                    return;
                } else {
                    controlCenterPanel.appContext.getSharedPreferences("pref_control_center_prefernce", 0).edit().putBoolean("pref_not_disturb_ios", isChecked).commit();
                    // The ringer goes back to normal and stream 1 gets the saved volume. If none
                    // was ever saved, the default 0 is used; a saved 5 restores 5.
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    audioManager.setStreamVolume(1, controlCenterPanel.appContext.getSharedPreferences("pref_control_center_prefernce", 0).getInt("pref_system_volume_ios", 0), 0);
                    controlCenterPanel.showPopup(R.string.do_not_disturb_off, true);
                    return;
                }
            case 1:
                ControlCenterPanel controlCenterPanel2 = this.panel;
                if (isChecked) {
                    Context context2 = controlCenterPanel2.appContext;
                    // Both branches set pref_need_to_enable_night_mode to true; only
                    // pref_night_mode_enable follows the switch.
                    context2.getSharedPreferences("pref_control_center_prefernce", 0).edit().putBoolean("pref_need_to_enable_night_mode", true).commit();
                    PreferenceManager.getDefaultSharedPreferences(context2).edit().putBoolean("pref_night_mode_enable", true).commit();
                } else {
                    Context context3 = controlCenterPanel2.appContext;
                    context3.getSharedPreferences("pref_control_center_prefernce", 0).edit().putBoolean("pref_need_to_enable_night_mode", true).commit();
                    PreferenceManager.getDefaultSharedPreferences(context3).edit().putBoolean("pref_night_mode_enable", false).commit();
                }
                // The panel is only flagged here; nothing in this listener applies the theme.
                controlCenterPanel2.darkModeChanged = true;
                return;
            default:
                // The panel is itself a View, so its context supplies the content resolver.
                View view = this.panel;
                if (isChecked) {
                    // screen_brightness_mode is written as 1 when checked and 0 when unchecked.
                    // The write is not wrapped in a try, so an exception from it propagates out of
                    // onCheckedChanged.
                    Settings.System.putInt(view.getContext().getContentResolver(), "screen_brightness_mode", 1);
                    return;
                } else {
                    Settings.System.putInt(view.getContext().getContentResolver(), "screen_brightness_mode", 0);
                    return;
                }
        }
    }
}
