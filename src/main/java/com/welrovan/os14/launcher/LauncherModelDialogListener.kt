/*
 * Applies a launcher model choice once the user confirms: it flags that the launcher must restart,
 * switches the model in SettingData, and then updates the preference's shown value.
 */
package com.welrovan.os14.launcher

import android.content.DialogInterface
import android.preference.Preference
import android.text.TextUtils

import com.welrovan.os14.launcher.setting.data.SettingData

/**
 * 设置对话框事件
 */
internal class LauncherModelDialogListener(private val changeListener: LauncherModelChangeListener, private val newValue: Any, private val listener: Preference.OnPreferenceChangeListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (!TextUtils.equals(newValue as CharSequence?, "launcher_model_normal") && !TextUtils.equals(newValue, "launcher_model_normal_heart") && !TextUtils.equals(newValue, "launcher_model_normal_circle") && !TextUtils.equals(newValue, "launcher_model_s10")) {
            TextUtils.equals(newValue, "launcher_model_ios")
        }
        LauncherSetting.mRestartLauncher = true
        // newValue is cast to String here, so a value of any other type throws.
        SettingData.switchLauncherModel(changeListener.setting, newValue as String)
        // The change listener is detached while the value is written and reattached afterwards, so
        // the write does not go back through the confirmation dialog.
        changeListener.setting.pref_launcher_model.onPreferenceChangeListener = null
        changeListener.setting.pref_launcher_model.value = newValue
        changeListener.setting.pref_launcher_model.onPreferenceChangeListener = listener
    }

}
