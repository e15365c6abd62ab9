/*
 * Handles the positive button of the permission dialogs that the eye-protection switch raises,
 * sending the user to the system settings screen that grants the missing permission. sectionIndex
 * picks the screen: 1 opens the app's details page, and any other value opens the
 * overlay-permission page for this package. Each branch launches through
 * UiUtils.startActivitySafely, then closes the control-center panel and dismisses the dialog.
 */
package app.panel.listeners;

import app.ui2.UiUtils;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welrovan.controlcenter.ControlCenterPanel;


public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int sectionIndex;
    public final SwitchCheckedListener owner;

    public PermissionDialogClickListener(SwitchCheckedListener owner, int sectionIndex) {
        this.sectionIndex = sectionIndex;
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch (sectionIndex) {
            case 0:
                SwitchCheckedListener switchCheckedListener = this.owner;
                // The ignored getClass() result acts as a null check: it throws
                // NullPointerException when owner is null, before any intent is built.
                switchCheckedListener.getClass();
                ControlCenterPanel controlCenterPanel = (ControlCenterPanel) switchCheckedListener.target;
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + controlCenterPanel.appContext.getPackageName()));
                UiUtils.startActivitySafely(controlCenterPanel.appContext, intent);
                controlCenterPanel.closePanel();
                dialog.dismiss();
                return;
            case 1:
                SwitchCheckedListener listener = this.owner;
                listener.getClass();
                Intent intent3 = new Intent();
                // FLAG_ACTIVITY_NEW_TASK lets the details screen start from a context that is not
                // an activity.
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                ControlCenterPanel panel = (ControlCenterPanel) listener.target;
                // Uri.fromParts yields the same "package:" URI form that the other branches build
                // with Uri.parse.
                intent3.setData(Uri.fromParts("package", panel.appContext.getPackageName(), null));
                UiUtils.startActivitySafely(panel.appContext, intent3);
                panel.closePanel();
                dialog.dismiss();
                return;
            default:
                SwitchCheckedListener switchCheckedListener2 = this.owner;
                switchCheckedListener2.getClass();
                ControlCenterPanel controlCenterPanel2 = (ControlCenterPanel) switchCheckedListener2.target;
                Intent intent2 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + controlCenterPanel2.appContext.getPackageName()));
                UiUtils.startActivitySafely(controlCenterPanel2.appContext, intent2);
                controlCenterPanel2.closePanel();
                dialog.dismiss();
        }
    }
}
