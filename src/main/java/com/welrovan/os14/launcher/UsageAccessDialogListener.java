package com.welrovan.os14.launcher;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

public final class UsageAccessDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Launcher launcher;

    public UsageAccessDialogListener(Launcher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
        case 0: {
            Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
            // NEW_TASK lets the settings screen open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                launcher.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        } break;
        default:
            // Any action other than 0 goes to the cancel handler.
            Launcher.onUsageAccessDialogCancel(launcher, dialog);
            break;
        }
    }
}
