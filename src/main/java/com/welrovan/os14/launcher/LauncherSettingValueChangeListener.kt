/*
 * Preference change listener for the settings activity with five behaviours, chosen by action.
 * Code 0 is a draw-over permission check on the overlay feature toggle. Code 1 handles a numeric
 * choice that opens an image picker on 6. Code 2 resets the dock width margin for values of 7 or
 * more, and code 3 stores the dock label flag. Any other code maps a search style to a search
 * page.
 */
package com.welrovan.os14.launcher

import android.content.Intent
import android.preference.Preference
import android.text.TextUtils

import com.welrovan.os14.launcher.setting.data.SettingData

class LauncherSettingValueChangeListener constructor(private val setting: LauncherSetting?, val action: Int) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference?, o: Any?): Boolean {
        when(action) {
            0 -> {
                // keep unchecked until the draw-over permission is granted
                return if (o as Boolean && LauncherSetting.showDrawOverPermissionDialogTips(setting!!)) {
                    LauncherSetting.getOverlayFeaturePreference(setting)!!.isChecked = false
                    setting.tempPreference = LauncherSetting.getOverlayFeaturePreference(setting)!!
                    false
                } else true }
            1 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                // The new value must be a numeric string, because null or non-numeric input throws
                // here. markSettingChanged runs for every value that parses.
                val `val` = (o as String?)!!.toInt()
                LauncherSetting.markSettingChanged(setting!!)
                // 6 lets the user pick an image
                if (`val` == 6) {
                    // If the picker fails to start, the failure is ignored and the value is still
                    // accepted. A picked image comes back to the activity with request code 1.
                    try {
                        val i = Intent().setType("image/*")
                        i.action = Intent.ACTION_PICK
                        setting.startActivityForResult(Intent.createChooser(i, setting.getString(R.string.choose_picture)), 1)
                    } catch (e: Exception) {
                    }
                }
                return true
            }
            2 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                // For example, "7" or "8" sets the dock width margin to "0", while "6" leaves it
                // as it is. The change is accepted either way.
                if (Integer.parseInt(o as String?) >= 7) {
                    SettingData.setDockWidthMargin(setting!!, "0")
                }
                return true
            }
            3 -> {
                // The boolean new value is stored directly.
                SettingData.setShowDockAppLabel(setting!!, o as Boolean)
                return true
            }
            else -> {
                // Each known search style sets its matching page; for example,
                // "google_search_style" sets "google_search_page". An unmatched value changes
                // nothing.
                if (TextUtils.equals(o as CharSequence?, "enhanced_search_style")) {
                    SettingData.setDesktopSearchPage(setting!!, "enhanced_search_page")
                } else if (TextUtils.equals(o, "native_search_style")) {
                    SettingData.setDesktopSearchPage(setting!!, "native_search_page")
                } else if (TextUtils.equals(o, "google_search_style")) {
                    SettingData.setDesktopSearchPage(setting!!, "google_search_page")
                }
                // Returning false means the preference itself never stores the new style value;
                // only the search page is saved.
                return false
            }
        }
    }
}
