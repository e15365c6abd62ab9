package com.welrovan.os14.launcher.setting.pref;

import android.content.DialogInterface;

import com.welrovan.os14.launcher.LauncherSetting;

public final class DefaultLauncherClickListener implements DialogInterface.OnClickListener {
    public final DesktopPrefActivity prefActivity;
    
    public DefaultLauncherClickListener(DesktopPrefActivity activity) {
        this.prefActivity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed only when makeDefaultLauncherPre returns normally. If it throws,
        // the exception is dropped and the dialog stays open.
        DesktopPrefActivity prefActivity1 = prefActivity;
        try {
            LauncherSetting.makeDefaultLauncherPre(prefActivity1);
            dialog.dismiss();
        } catch (Exception e) { }
    }
}
