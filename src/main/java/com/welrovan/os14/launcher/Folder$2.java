/*
 * Handles two kinds of click on an open folder, picked by the mode given at construction: mode 0
 * asks the launcher to add apps to this folder, and any other mode opens a color picker for the
 * folder background. Both paths first ask ActivityStateChecker whether the action is blocked for
 * the launcher activity, and they do nothing if it is. Color changes from the picker go to a
 * Folder$3$1 in mode 0, which reaches the folder through this object's this$0.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.graphics.Color;
import android.preference.CheckBoxPreference;
import android.view.View;

import state.ActivityStateChecker;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;

final class Folder$2 implements View.OnClickListener {
    public final int mode;
    final /* synthetic */ Folder this$0;

    public Folder$2(Folder folder, int mode) {
        this.mode = mode;
        this.this$0 = folder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (!ActivityStateChecker.isAddAppsBlocked((Activity) this.this$0.mLauncher)) {
                    // When the desktop lock setting is on and UIUtil.isUnlockOver5Minute() is
                    // true, the lock dialog is shown instead and no apps are added.
                    if (SettingData.getDesktopLockDesktop(this.this$0.getContext()) && UIUtil.isUnlockOver5Minute()) {
                        UIUtil.showDesktopLockDialog(this.this$0.getContext(), ((Launcher) this.this$0.mLauncher).isAlreadyOpenLockDialog);
                        this.this$0.getContext();
                        CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                    } else {
                        this.this$0.getContext();
                        CheckBoxPreference mMissedCallCount2 = LauncherSetting.mMissedCallCount;
                        // The add-apps request is sent only when the host really is a Launcher.
                        if (this.this$0.mLauncher instanceof Launcher) {
                            ((Launcher) this.this$0.mLauncher).requestAddAppsToFolder(this.this$0.mInfo);
                        }
                    }
                }
                return;
            default:
                if (!ActivityStateChecker.isColorPickerBlocked((Activity) this.this$0.mLauncher)) {
                    ColorPickerPreference preference = new ColorPickerPreference(this.this$0.getContext());
                    preference.setKey("pref_folder_background_color");
                    preference.alphaSliderEnabled = true;
                    preference.hexValueEnabled = true;
                    preference.previewEnabled = true;
                    int folderBackgroundColor = SettingData.getFolderBackgroundColor(this.this$0.getContext());
                    // The picker starts from the saved color's RGB with alpha forced to 51 of 255,
                    // about 20 percent. For example, a saved 0xFF3366CC opens as 0x333366CC.
                    preference.setPickerColor(Color.argb(51, Color.red(folderBackgroundColor), Color.green(folderBackgroundColor), Color.blue(folderBackgroundColor)));
                    preference.showPickerDialog();
                    // The listener is attached after the dialog is shown, and it is handed this
                    // click listener so it can reach the folder's context.
                    preference.setOnPreferenceChangeListener(new Folder$3$1(0, this));
                }
                return;
        }
    }
}
