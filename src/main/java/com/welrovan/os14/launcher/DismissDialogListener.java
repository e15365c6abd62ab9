/*
 * Dialog button listener that closes the dialog it belongs to. The stored action code picks a
 * case, but every value, including unknown ones, ends in dismiss().
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public DismissDialogListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
        case 0: dialog.dismiss(); break;
        case 1: dialog.dismiss(); break;
        case 2: dialog.dismiss(); break;
        default: {
            dialog.dismiss();
        } break;
        }
    }
}
