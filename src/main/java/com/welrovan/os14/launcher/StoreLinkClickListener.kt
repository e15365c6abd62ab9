/*
 * Opens a store link from a dialog button and then closes the dialog.
 */
package com.welrovan.os14.launcher

import android.app.Activity
import android.view.View
import com.welrovan.os14.launcher.dialog.MaterialDialog
import com.welrovan.os14.launcher.util.UIUtil

internal class StoreLinkClickListener(private val activity: Activity, private val targetLink: String, private val dialog: MaterialDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // The link opens first, so the dialog closes only after the link has been handed to
        // UIUtil.
        UIUtil.gotoGooglePlayByUrl(activity, targetLink)
        dialog.dismiss()
    }

}
