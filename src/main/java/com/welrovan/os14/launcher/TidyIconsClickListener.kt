/*
 * Applies icon tidying from a dialog button.
 */
package com.welrovan.os14.launcher

import android.view.View
import android.widget.CheckBox

internal class TidyIconsClickListener(private val launcher: Launcher, private val tidyIconWithRarely: CheckBox) : View.OnClickListener {
    override fun onClick(v: View) {
        // The checkbox is read when clicked, so the state at that moment decides how the icons are
        // tidied.
        val value = tidyIconWithRarely.isChecked
        Launcher.applyTidyIcons(launcher, value)
    }

}
