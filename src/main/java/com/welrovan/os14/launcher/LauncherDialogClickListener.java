/*
 * Routes a dialog click to one of the launcher's dialog handlers by action code. Codes 0 to 3 each
 * have their own handler, and any other code is handled as a negative click.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;

public final class LauncherDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Launcher launcher;

    public LauncherDialogClickListener(Launcher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
        case 0: Launcher.onPositiveDialogClick(launcher, dialog); break;
        case 1: Launcher.onDialogItemClick(launcher, dialog, which); break;
        case 2: Launcher.onNeutralDialogClick(launcher, dialog); break;
        // Action 3 logs the search-cancel event and closes the dialog itself, instead of calling
        // back into the launcher.
        case 3: helper.AppInstallHelper.logEvent(launcher.getApplicationContext(), "click_desktop_search_cancel"); dialog.dismiss(); break;
        default: Launcher.onNegativeDialogClick(launcher, dialog); break;
        }
    }
}
