/*
 * Dialog click listener that opens the lock pattern chooser with a request code that depends on
 * the type given at construction, then dismisses the dialog.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

import com.welrovan.os14.launcher.locker.ChooseLockPattern;

public final class LockPatternChooserClickListener implements DialogInterface.OnClickListener {

    public final int type;

    public final Activity activity;

    public LockPatternChooserClickListener(final Activity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
        final int type = this.type;
        final Activity activity = this.activity;
        Label_0036:
        {
            // Type 101 uses 1108 when Utilities.IS_IOS_LAUNCHER is set and 1102 otherwise, and
            // type 102 uses 1107. Any other type breaks out of the labelled block and starts
            // nothing.
            if (type != 101) {
                if (type != 102) {
                    break Label_0036;
                }
                ChooseLockPattern.startChooseLockActivity(activity, 1107);
            }
            else if (Utilities.IS_IOS_LAUNCHER) {
                ChooseLockPattern.startChooseLockActivity(activity, 1108);
            }
            else {
                ChooseLockPattern.startChooseLockActivity(activity, 1102);
            }
        }
        // Reached for every type, so the dialog closes whether or not a chooser was started.
        dialogInterface.dismiss();
    }

}
