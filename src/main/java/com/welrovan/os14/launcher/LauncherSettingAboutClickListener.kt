/*
 * Prepares the dialog action bar for the about preference screen by passing that screen to the
 * settings activity on each click, then leaves the click unconsumed.
 */
package com.welrovan.os14.launcher

import android.preference.Preference
import android.preference.PreferenceScreen

class LauncherSettingAboutClickListener constructor(private val setting: LauncherSetting?, private val about: PreferenceScreen?) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference?): Boolean {
        val missedCallCount = LauncherSetting.mMissedCallCount
        setting!!.initDialogActionBar(about)
        // Returning false lets the preference's default click handling still run after this setup.
        return false
    }
}
