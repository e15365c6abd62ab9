package com.welrovan.os14.launcher.setting.sub;

import android.content.DialogInterface;

/** Row click of IconListPreference's single-choice dialog (onPrepareDialogBuilder): commits the row and closes. */
final class FontListPreference$2 implements DialogInterface.OnClickListener {
    final IconListPreference preference;
    final int mode;

    FontListPreference$2(IconListPreference preference, int mode) {
        this.preference = preference;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IconListPreference.handleChoiceClick(preference, dialog, which);
    }
}
