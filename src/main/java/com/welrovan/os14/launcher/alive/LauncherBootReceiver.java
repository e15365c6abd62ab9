/*
 * Boot receiver that acts only on BOOT_COMPLETED and returns at once for any other action. It
 * records a boot flag in preferences and, if this app is not the default launcher, starts the
 * Launcher activity with extra_boot set to 1.
 */
package com.welrovan.os14.launcher.alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.Utilities;

import prefs.PreferenceHelper;

public class LauncherBootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (!TextUtils.equals((CharSequence)intent.getAction(), (CharSequence)"android.intent.action.BOOT_COMPLETED")) {
            return;
        }
        // The flag is written before the launcher check, so it is set on every boot whether or not
        // the activity is started.
        PreferenceHelper.getInstance(context).putBoolean("launcher_extra_pre_name", "boot_flag", true);
        try {
            // Exceptions from the check or from startActivity are swallowed, so onReceive never
            // throws from here.
            if (!Utilities.isDefaultLauncher(context)) {
                final Intent intent2 = new Intent(context, Launcher.class);
                // FLAG_ACTIVITY_NEW_TASK is required when starting from a receiver
                // context.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("extra_boot", 1);
                context.startActivity(intent2);
            }
        }
        catch (Exception ex) {}
    }

}
