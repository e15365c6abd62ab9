/*
 * Shows the chosen margin as the list preference's summary. The new value is parsed as an index
 * into the desktop margin entries array, so a value of "2" shows the entry at index 2.
 */
package com.welrovan.os14.launcher

import android.preference.Preference

import com.welrovan.os14.launcher.setting.sub.IconListPreference

class LauncherSettingHorizontalMarginListener constructor(private val setting: LauncherSetting?, private val preference: IconListPreference?) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference?, o: Any?): Boolean {
        val missedCallCount = LauncherSetting.mMissedCallCount
        val res = setting!!.resources
        val sizes = res.getStringArray(R.array.desktop_margin_entries)
        // A null or non-numeric value makes parseInt throw, and an index past the array's end
        // throws as well; there is no fallback.
        val size = sizes[Integer.parseInt(o as String?)]
        this.preference!!.setSummary(size)
        // True lets the framework store the new value.
        return true
    }
}
