/*
 * Preference change listener for the settings activity with three behaviours, chosen by action.
 * Code 0 can hold back turning the overlay toggle on, depending on the draw-over permission tips
 * check. Code 1 enables or disables a dependent preference depending on whether the new value is
 * "clip". Any other code requests that this app become the default launcher.
 */
package com.welrovan.os14.launcher

import android.preference.Preference
import android.text.TextUtils

class LauncherSettingToggleChangeListener constructor(private val setting: LauncherSetting?, val action: Int) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference?, o: Any?): Boolean {
        when(action) {
            0 -> {
                // keep unchecked until the draw-over permission is granted
                return if (o as Boolean && LauncherSetting.showDrawOverPermissionDialogTips(setting!!)) {
                    LauncherSetting.getOverlayTogglePreference(setting)!!.isChecked = false
                    setting.tempPreference = LauncherSetting.getOverlayTogglePreference(setting)!!
                    false
                } else true }
            1 -> {
                // For example, "clip" disables the dependent preference, and any other value
                // enables it. Both branches skip the change when getClipDependentPreference
                // returns null.
                if (TextUtils.equals(o.toString(), "clip")) {
                    if (LauncherSetting.getClipDependentPreference(setting!!) != null) LauncherSetting.getClipDependentPreference(setting)!!.isEnabled = false
                } else if (LauncherSetting.getClipDependentPreference(setting!!) != null) {
                    LauncherSetting.getClipDependentPreference(setting)!!.isEnabled = true
                }
                return true
            }
            else -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                // The request is marked before makeDefaultLauncherPre is called, and the change is
                // accepted.
                LauncherSetting.setDefaultLauncherRequested(setting!!, true)
                LauncherSetting.makeDefaultLauncherPre(setting)
                return true
            }
        }
    }
}
