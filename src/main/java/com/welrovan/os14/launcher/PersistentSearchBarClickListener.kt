package com.welrovan.os14.launcher

import android.preference.CheckBoxPreference
import android.preference.Preference

import com.welrovan.os14.launcher.setting.data.SettingData

/**
 * 恒定搜索条点击事件
 */
internal class PersistentSearchBarClickListener(private val setting: LauncherSetting, private val checkBox: CheckBoxPreference) : Preference.OnPreferenceClickListener {
    /**
     * Runs after the box has toggled, so isChecked is already the new state, which is stored as
     * the search-bar flag.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        if (checkBox.isChecked) {
            SettingData.setShowSearchBar(setting, true)
        } else {
            SettingData.setShowSearchBar(setting, false)
        }
        // the dock's search bar is laid out at the launcher's start, as the other dock rows' sizes
        LauncherSetting.markSettingChanged(setting)
        return false
    }

}
