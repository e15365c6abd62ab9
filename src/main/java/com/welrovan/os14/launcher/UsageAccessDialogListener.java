/*
 * Always dismisses the dialog first, and only then, for mode 1, asks the launcher to open the
 * usage-access settings.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/** Button of the launcher's usage-access hint (mode 1): opens the system's usage-access settings. */
public final class UsageAccessDialogListener implements DialogInterface.OnClickListener {
    private final Launcher launcher;
    private final int mode;

    public UsageAccessDialogListener(Launcher launcher, int mode) {
        this.launcher = launcher;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Any mode other than 1 just dismisses. The settings intent goes through
        // startActivitySafely with a null view and a null item.
        if (mode == 1) launcher.startActivitySafely(null, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), null);
    }
}
