/*
 * Dialog click listener for the launcher settings screen, with four behaviours chosen by the
 * action code. Code 0 restores a preference value and 1 hands the click to
 * LauncherSetting.handleDialogClick. Code 2 opens the system notification listener settings, and
 * any other code opens a second confirmation dialog about resetting settings.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.setting.data.SettingData;

public final class NotificationAccessClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final LauncherSetting setting;

    public NotificationAccessClickListener(final LauncherSetting setting, final int action) {
        this.action = action;
        this.setting = setting;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final LauncherSetting setting = this.setting;
        final int action = this.action;
        switch (action) {
            case 0:
                final CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                setting.getClass();
                SettingData.restorePrefValue(setting);
                dialogInterface.dismiss();
                break;
            case 1:
                // Unlike codes 0 and 2, this branch does not dismiss the dialog itself.
                LauncherSetting.handleDialogClick(setting, dialogInterface);
                break;
            case 2:
                final CheckBoxPreference mMissedCallCount2 = LauncherSetting.mMissedCallCount;
                setting.getClass();
                // The action string names the system notification listener settings screen.
                // FLAG_ACTIVITY_NEW_TASK is added before it starts.
                final Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                setting.startActivity(intent);
                dialogInterface.dismiss();
                break;
            default:
                final CheckBoxPreference mMissedCallCount3 = LauncherSetting.mMissedCallCount;
                setting.getClass();
                // The clicked button index n is forwarded to SettingConfirmClickListener. The
                // negative button has a null listener, so it only closes the new dialog, and the
                // current dialog is not dismissed here.
                new MaterialAlertDialogBuilder(setting).setTitle(R.string.reset_settings_title).setMessage(R.string.reset_settings_message).setPositiveButton(2131953960, (DialogInterface.OnClickListener) new SettingConfirmClickListener(setting, n)).setNegativeButton(R.string.not_now, (DialogInterface.OnClickListener)null).show();
                break;
        }
    }

}
