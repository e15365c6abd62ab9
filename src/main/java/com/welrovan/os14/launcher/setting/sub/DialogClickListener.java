/*
 * Routes a dialog button click to one of several actions, chosen by an integer kind, on a target
 * object that is cast to the type that kind expects. Kinds 0 and 1 forward the click to the
 * target's own handler. Kind 2 runs an overlay action and closes the dialog. Kind 3 opens the
 * system write-settings screen for the requesting activity's package. Every other kind asks for
 * the Bluetooth connect permission.
 */
package com.welrovan.os14.launcher.setting.sub;

import ads_mobile_sdk.he0;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.colorpicker.PermissionHelper;
import app.quavetro.QuaveTroOverlay;
import app.panel.listeners.BluetoothTile;
import app.permission.PermissionRequest;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog action this listener performs on its target
    public final int kind;
    /**
     * Must be of the type the chosen kind casts it to, or onClick throws ClassCastException; only
     * kind 2 tolerates null.
     */
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                IconListPreference.handleChoiceClick((IconListPreference) target, dialogInterface, i);
                break;
            case 1:
                he0.c((he0) target, dialogInterface, i);
                break;
            case 2:
                QuaveTroOverlay overlay = (QuaveTroOverlay) target;
                // The dialog is dismissed even when there is no overlay.
                if (overlay != null) {
                    overlay.runAfterConnect("os14_prime_all");
                }
                dialogInterface.dismiss();
                break;
            case 3:
                PermissionRequest request = (PermissionRequest) target;
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                Activity activity = request.activity;
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                // The intent is started from an activity context, but NEW_TASK also lets the
                // settings screen open as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                    // ignore
                }
                break;
            // Catches every value other than 0 to 3, for example 4 or -1.
            default:
                BluetoothTile tile = (BluetoothTile) target;
                PermissionHelper.requestContentPermissions((Activity) tile.activity, new String[]{Manifest.permission.BLUETOOTH_CONNECT});
                break;
        }
    }
}
