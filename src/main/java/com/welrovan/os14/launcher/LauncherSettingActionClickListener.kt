/*
 * Routes a view click by the action code fixed at construction. Code 0 shows a short toast when
 * isPrimeUnlocked is true and otherwise opens the prime features screen. Any other code finishes
 * the settings activity.
 */
package com.welrovan.os14.launcher

import android.view.View
import android.widget.Toast

class LauncherSettingActionClickListener constructor(private val setting: LauncherSetting?, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> if (LauncherSetting.isPrimeUnlocked(setting!!)) Toast.makeText(setting, 2131953338, Toast.LENGTH_SHORT)
                .show() else ABCPrimeFeaturesPrefActivity.startActivity(setting)
            else -> setting!!.finish()
        }
    }
}
