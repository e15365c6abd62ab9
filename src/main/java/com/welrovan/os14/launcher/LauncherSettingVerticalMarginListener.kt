/*
 * Shows the chosen margin as the list preference's summary. The new value is parsed as an index
 * into the desktop margin entries array, so a value of "3" shows the entry at index 3.
 */
package com.welrovan.os14.launcher

import android.preference.Preference

import com.welrovan.os14.launcher.setting.sub.IconListPreference

class LauncherSettingVerticalMarginListener constructor(private val setting: LauncherSetting?, private val preference: IconListPreference?) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference?, o: Any?): Boolean {
        val missedCallCount = LauncherSetting.mMissedCallCount
        val res = setting!!.resources
        val sizes = res.getStringArray(R.array.desktop_margin_entries)
        // A null value fails the non-null String cast, and a non-numeric value or an index past
        // the array's end throws; there is no fallback.
        val size = sizes[Integer.parseInt(o as String)]
        this.preference!!.setSummary(size)
        // True lets the framework store the new value.
        return true
    }
}
