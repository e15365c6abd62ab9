package com.welrovan.os14.launcher;

import android.content.DialogInterface;

/**
 * Cancel button of several dialogs. Kind 1 closes the dock gestures dialog through
 * DockGesturesInfo.dismissDialog; the other kinds only close their dialog.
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
        } else {
            dialog.dismiss();
        }
    }
}
