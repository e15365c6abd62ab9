/*
 * Closes the hidden-app notice and may turn it off for good.
 */
package com.welrovan.os14.launcher

import android.view.View
import android.widget.CheckBox
import com.welrovan.os14.launcher.setting.data.SettingData

internal class HideAppNoticeClickListener : View.OnClickListener {
    private val launcher: Launcher
    private val checkBox: CheckBox

    constructor(launcher: Launcher, checkBox: CheckBox) {
        this.launcher = launcher
        this.checkBox = checkBox
    }

    override fun onClick(view: View) {
        // The setting below is still written when the root layout is null, so ticking the box
        // works even if the notice view is already gone.
        if (Launcher.getRootLayout(launcher) != null) {
            Launcher.getRootLayout(launcher).removeView(launcher.hideAppNotice)
            // Clearing the reference keeps the launcher from holding a view that has left the
            // layout.
            launcher.hideAppNotice = null
        }
        if (checkBox.isChecked) {
            SettingData.setIsShowHideAppNotice(launcher, false)
        }
    }
}
