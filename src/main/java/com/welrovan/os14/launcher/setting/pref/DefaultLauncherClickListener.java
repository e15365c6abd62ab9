package com.welrovan.os14.launcher.setting.pref;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.welrovan.os14.launcher.LauncherSetting;

public final class DefaultLauncherClickListener implements DialogInterface.OnClickListener {
    public final DesktopPrefActivity prefActivity;
    
    public DefaultLauncherClickListener(DesktopPrefActivity activity) {
        this.prefActivity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed only when makeDefaultLauncherPre returns normally. If it throws,
        // the error is logged and shown to the user, and the dialog stays open.
        DesktopPrefActivity prefActivity1 = prefActivity;
        try {
            LauncherSetting.makeDefaultLauncherPre(prefActivity1);
            dialog.dismiss();
        } catch (Exception e) {
            Log.e("DefaultLauncher", "Could not set default launcher", e);
            Toast.makeText(prefActivity1, "Could not set default launcher", Toast.LENGTH_SHORT).show();
        }
    }
}
