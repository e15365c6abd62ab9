package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.dialog.MaterialDialog;

/** A close button of a launcher dialog (kind 1: the feedback dialog of the settings): closes the dialog. */
final class DialogDismissListener implements View.OnClickListener {
    final MaterialDialog dialog;
    final int kind;

    DialogDismissListener(MaterialDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
