/*
 * On click, finishes the settings activity when getStateReceiverPre is non-null, then dismisses
 * the given dialog in either case.
 */
package com.welrovan.os14.launcher

import android.app.Dialog
import android.view.View

class LauncherSettingCloseClickListener constructor(private val setting: LauncherSetting?, private val dialog: Dialog?) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (LauncherSetting.getStateReceiverPre() != null) setting!!.finish()
        dialog!!.dismiss()
    }
}
