/*
 * Dismisses a MaterialDialog on click; every action value leads to the same dismiss.
 */
package com.welrovan.os14.launcher

import android.view.View
import com.welrovan.os14.launcher.dialog.MaterialDialog

internal class Launcher11(private val dialog: MaterialDialog, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
