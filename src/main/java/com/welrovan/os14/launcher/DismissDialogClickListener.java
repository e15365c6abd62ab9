/*
 * Dialog click listener that dismisses the dialog whatever action code it was built with. Every
 * branch, including default, ends in dismiss(), and the clicked button index n is ignored.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

import com.welrovan.os14.launcher.setting.sub.IconListPreference;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public DismissDialogClickListener( final int action) {
        this.action = action;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Action codes 0 to 7 and any other value all reach the same dismiss call; cases 0 to 3
        // also read a static field of LauncherSetting or IconListPreference first, which can
        // trigger that class's static initialisation if it has not run yet.
        switch (this.action) {
            case 0:
                final CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                dialogInterface.dismiss();
                break;
            case 1:
                final CheckBoxPreference mMissedCallCount2 = LauncherSetting.mMissedCallCount;
                dialogInterface.dismiss();
                break;
            case 2:
                final CheckBoxPreference mMissedCallCount3 = LauncherSetting.mMissedCallCount;
                dialogInterface.dismiss();
                break;
            case 3:
                final int defaultMode = IconListPreference.defaultMode;
                dialogInterface.dismiss();
                break;
            case 4:
                dialogInterface.dismiss();
                break;
            case 5:
                dialogInterface.dismiss();
                break;
            case 6:
                dialogInterface.dismiss();
                break;
            case 7:
                dialogInterface.dismiss();
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }

}
