/*
 * Intercepts a change to the launcher model preference and asks the user to confirm it before
 * anything is applied.
 */
package com.welrovan.os14.launcher

import android.preference.Preference

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import helper.AppInstallHelper

/**
 * 切换桌面模式
 */
internal class LauncherModelChangeListener(val setting: LauncherSetting) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        MaterialAlertDialogBuilder(setting, AppInstallHelper.getDialogTheme(setting)).setTitle(R.string.notice_dialog_title)
                .setMessage(R.string.launcher_model_change_message)
                .setPositiveButton(R.string.got_it, LauncherModelDialogListener(this, newValue, this))
                .setNegativeButton(2131951842, null).show()
        // Returning false rejects the change for now. The dialog's positive button applies
        // newValue later, and the negative button only closes the dialog.
        return false
    }
}
