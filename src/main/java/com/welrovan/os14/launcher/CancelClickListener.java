package com.welrovan.os14.launcher;

import android.content.DialogInterface;

/**
 * Cancel button of several dialogs. Kind 1 closes the dock gestures dialog through
 * DockGesturesInfo.dismissDialog; kind 2 is the OK of the settings' backup dialog, which keeps the desktop layout
 * under the name typed (the restore row lists it); the other kinds only close their dialog.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
    private final Object target;
    private final int kind;

    CancelClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            DockGesturesInfo.dismissDialog((DockGesturesInfo) target, dialog);
        } else if (kind == 2) {
            String name = ((android.widget.EditText) ((android.app.Dialog) dialog).findViewById(R.id.backup_file_name)).getText().toString();
            new com.welrovan.os14.launcher.backup.LayoutBackupManager((android.content.Context) target, 0).createBackup(name.isEmpty() ? null : name);
        } else {
            dialog.dismiss();
        }
    }
}
