package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Kind 0: OK of the drawer's landscape grid dialog (owner the drawer settings, arg the activity) saves
 * the grid. Kind 1: OK of the super folder intro (owner the edit-mode view, arg the deferred action)
 * marks the intro as seen and runs the action.
 */
final class ConfirmLandscapeGridListener implements DialogInterface.OnClickListener {
    final Object owner;
    final Object arg;
    final int kind;

    ConfirmLandscapeGridListener(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            ABCDrawerPrefActivity.saveLandscapeGridSize((ABCDrawerPrefActivity) owner, (Activity) arg, dialog);
            return;
        }
        EditModePagedView.onIntroDismissed((EditModePagedView) owner, (DeferredAction) arg, dialog);
    }
}
