package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.View;

import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.util.UIUtil;

/**
 * Click listener of the launcher's dialogs; kind 2, the other button of the settings' feedback dialog
 * (LauncherPrefClickListener 21, beside feedback): the launcher's page in the Play store opens and the dialog closes.
 */
final class DeleteDropTargetListener implements View.OnClickListener {
    final int kind;
    final Object target;
    final Object dialog;

    DeleteDropTargetListener(int kind, Object target, Object dialog) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            Context context = (Context) target;
            UIUtil.gotoGooglePlay(context, context.getPackageName());
            ((MaterialDialog) dialog).dismiss();
        }
    }
}
