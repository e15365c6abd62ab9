/*
 * Dialog click listener that routes a click to one of three LauncherSetting handlers chosen by the
 * action code: 0 goes to onActivityDialogChoice, 1 to onActivityDialogAction and any other value
 * to onActivityDialogButton. Each handler gets the same setting, activity and dialog, and the
 * button index n is not passed on.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;

public final class LauncherSettingDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public final LauncherSetting setting;

    public final Activity activity;

    public LauncherSettingDialogListener( final LauncherSetting setting, final Activity activity, final int action) {
        this.action = action;
        this.setting = setting;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.action) {
            case 0:
                LauncherSetting.onActivityDialogChoice(this.setting, this.activity, dialogInterface);
                break;
            case 1:
                LauncherSetting.onActivityDialogAction(this.setting, this.activity, dialogInterface);
                break;
            default:
                LauncherSetting.onActivityDialogButton(this.setting, this.activity, dialogInterface);
                break;
        }
    }

}
