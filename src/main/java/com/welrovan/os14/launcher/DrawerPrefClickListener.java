/*
 * Handles clicks on three drawer preferences, and the type code picks the action. Type 0 opens the
 * landscape grid dialog, type 1 opens hidden app management, and any other type opens the label
 * size dialog preset from the stored text size. Each branch returns false.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.preference.Preference;
import android.text.TextUtils;
import android.widget.SeekBar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.hide.HideAppsShowActivity;
import com.welrovan.os14.launcher.locker.UnlockPatternActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;

import compat.ReceiverCompat;

final class DrawerPrefClickListener implements Preference.OnPreferenceClickListener {
    public final int type;
    final ABCDrawerPrefActivity this$0;

    public DrawerPrefClickListener(ABCDrawerPrefActivity abcDrawerPrefActivity, int type) {
        this.type = type;
        this.this$0 = abcDrawerPrefActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ABCDrawerPrefActivity abcDrawerPrefActivity = this.this$0;
        switch (this.type) {
            case 0:
                ABCDrawerPrefActivity.showLandscapeGridDialog(abcDrawerPrefActivity, abcDrawerPrefActivity);
                return false;
            case 1:
                // Without IS_IOS_LAUNCHER, the app chooser starts with the saved hidden-app JSON
                // and request code 33, which ABCDrawerPrefActivity.onActivityResult saves back.
                // With it, locked hidden apps with a saved unlock pattern go through the unlock
                // screen (request 1101); all other cases open the hidden apps screen directly with
                // 1001.
                if (!Utilities.IS_IOS_LAUNCHER) {
                    ABCChoseAppsActivity.startActivityForJsonResult(abcDrawerPrefActivity, SettingData.getHideAppsJson(abcDrawerPrefActivity),
                            abcDrawerPrefActivity.getString(R.string.hide_apps), 33);
                } else if (SettingData.getCommonLockHiddenApp(abcDrawerPrefActivity)) {
                    if (!TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(abcDrawerPrefActivity))) {
                        UnlockPatternActivity.startUnlockActivity(abcDrawerPrefActivity, 1101, null, null);
                    } else {
                        HideAppsShowActivity.startActivity(abcDrawerPrefActivity, 1001);
                    }
                } else {
                    HideAppsShowActivity.startActivity(abcDrawerPrefActivity, 1001);
                }
                return false;
            default:
                // The dialog is shown before the seek bar is looked up in its decor view.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(abcDrawerPrefActivity);
                builder.setTitle(R.string.label_size).setView(R.layout.size_seek_dialog)
                        .setPositiveButton(R.string.ok, new ConfirmDrawerDialogListener(abcDrawerPrefActivity, abcDrawerPrefActivity, 1))
                        .setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null);
                SeekBar seekBar = (SeekBar) builder.show().getWindow().getDecorView().findViewById(R.id.seekBar);
                seekBar.setProgressDrawable(ReceiverCompat.getDrawable(abcDrawerPrefActivity, R.drawable.seekbar_progress_holo_light));
                // Snap the stored text size to one of nine seek bar positions
                int i = (int) (SettingData.getDrawerTextSize(abcDrawerPrefActivity) * 100.0f);
                seekBar.getMax();
                // Each 10-point band maps to a multiple of max / 8; if the max is 100, a stored
                // 0.85 gives 85 and position 300 / 8 = 37, which getTitleText reads back as 90.
                // Sizes above 140 are passed to setProgress unchanged.
                if (i <= 60) {
                    i = 0;
                } else if (i > 60 && i <= 70) {
                    i = seekBar.getMax() / 8;
                } else if (i > 70 && i <= 80) {
                    i = seekBar.getMax() * 2 / 8;
                } else if (i > 80 && i <= 90) {
                    i = seekBar.getMax() * 3 / 8;
                } else if (i > 90 && i <= 100) {
                    i = seekBar.getMax() * 4 / 8;
                } else if (i > 100 && i <= 110) {
                    i = seekBar.getMax() * 5 / 8;
                } else if (i > 110 && i <= 120) {
                    i = seekBar.getMax() * 6 / 8;
                } else if (i > 120 && i <= 130) {
                    i = seekBar.getMax() * 7 / 8;
                } else if (i > 130 && i <= 140) {
                    i = seekBar.getMax();
                }
                seekBar.setProgress(i);
                seekBar.setOnSeekBarChangeListener(new DrawerTextSizeSeekListener(abcDrawerPrefActivity, 2));
                return false;
        }
    }
}
