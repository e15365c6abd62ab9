/*
 * A preference click listener that does nothing and returns false, so default click handling still
 * runs.
 */
package com.welrovan.os14.launcher

import android.preference.Preference

class LauncherSettingNoopClickListener : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference?): Boolean {
        return false
    }
}
