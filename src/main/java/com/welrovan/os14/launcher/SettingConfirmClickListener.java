package com.welrovan.os14.launcher;

import android.content.DialogInterface;

/** The confirmation of a settings dialog choice: the choice (which) first picked is carried out. */
public final class SettingConfirmClickListener implements DialogInterface.OnClickListener {
    public final LauncherSetting setting;
    public final int which;

    public SettingConfirmClickListener(LauncherSetting setting, int which) {
        this.setting = setting;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        new NotificationAccessClickListener(setting, which).onClick(dialog, which);
    }
}
