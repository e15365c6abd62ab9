package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;

/** OK of the drawer settings dialogs: kind 0 saves the portrait grid size, any other kind the label text size. */
final class ConfirmDrawerDialogListener implements DialogInterface.OnClickListener {
    final ABCDrawerPrefActivity prefActivity;
    final Activity activity;
    final int kind;

    ConfirmDrawerDialogListener(ABCDrawerPrefActivity prefActivity, Activity activity, int kind) {
        this.prefActivity = prefActivity;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) ABCDrawerPrefActivity.savePortraitGridSize(prefActivity, activity, dialog);
        else ABCDrawerPrefActivity.saveDrawerTextSize(prefActivity, activity, dialog);
    }
}
