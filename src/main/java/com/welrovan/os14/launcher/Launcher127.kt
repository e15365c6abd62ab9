/*
 * Counts a button press in the launcher's static counter, then dismisses the dialog.
 */
package com.welrovan.os14.launcher

import android.view.View
import com.welrovan.os14.launcher.dialog.MaterialDialog

internal class Launcher127 : View.OnClickListener {
    private val dialog: MaterialDialog

    constructor(dialog: MaterialDialog) {
        this.dialog = dialog
    }

    override fun onClick(v: View) {
        // The counter is a static value on Launcher, so it stays the same across Launcher
        // instances.
        Launcher.setCounter(Launcher.getCounter() + 1)
        dialog.dismiss()
    }

}
