package com.welrovan.os14.launcher

import android.content.DialogInterface
import com.welrovan.os14.launcher.data.UserFonts

/** The font scan dialog closed (cancel, back or done): the scan stops before its next package. */
class FontScanDismissListener(private val userFonts: UserFonts) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        userFonts.cancelled = true
    }
}
