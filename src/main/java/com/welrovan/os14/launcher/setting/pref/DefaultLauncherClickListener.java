package com.welrovan.os14.launcher.setting.pref;

import android.content.DialogInterface;

import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.util.Slog;

public final class DefaultLauncherClickListener implements DialogInterface.OnClickListener {
    public final DesktopPrefActivity$1 prefActivity;
    
    public DefaultLauncherClickListener(DesktopPrefActivity$1 activity) {
        this.prefActivity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed only when makeDefaultLauncherPre returns normally. If it throws,
        // the exception is dropped and the dialog stays open.
        DesktopPrefActivity$1 prefActivity1 = prefActivity;
        int level = Slog.level;
        try {
            LauncherSetting.makeDefaultLauncherPre(prefActivity1.this$0);
            dialog.dismiss();
        } catch (Exception e) { }
    }
}
