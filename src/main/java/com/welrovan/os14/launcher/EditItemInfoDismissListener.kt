package com.welrovan.os14.launcher

import android.content.DialogInterface

/**
 * Dismiss listener of the launcher's dialogs; kind 1, the settings' "set as default launcher"
 * tip, leaves everything as it is when the tip closes (its checkbox was reset already).
 */
class EditItemInfoDismissListener(private val target: Any?, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
