/*
 * Dialog key listener that calls LauncherSetting.handleDialogKey for every key event, both down
 * and up, and returns false so the dialog still processes the key.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class SettingKeyListener implements DialogInterface.OnKeyListener {

    public final LauncherSetting setting;

    public SettingKeyListener( final LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public boolean onKey(final DialogInterface dialogInterface, final int n, final KeyEvent keyEvent) {
        LauncherSetting.handleDialogKey(this.setting);
        return false;
    }

}
