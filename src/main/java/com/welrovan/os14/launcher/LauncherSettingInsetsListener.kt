/*
 * Pads the settings screen around the system bars each time insets are applied. The toolbar
 * container gets a top inset and side padding, the root view gets side padding, and the list view
 * gets bottom padding from the navigationBars insets. For the ios model the list also gets side
 * padding from dimension resources.
 */
package com.welrovan.os14.launcher

import android.view.View
import android.widget.ListView

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import kotlin.math.max

class LauncherSettingInsetsListener constructor(private val setting: LauncherSetting?, private val toolbarContainer: View?, private val listView: ListView?) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(1)
        val displayCutout = windowInsets.getInsets(128)
        val navigationBars = windowInsets.getInsets(2)
        // The top padding is the larger of the two tops, so 24 and 32 give 32. The sides follow
        // the navigationBars insets, and the bottom becomes 0.
        toolbarContainer!!.setPadding(navigationBars.left, max(insets.top, displayCutout.top), navigationBars.right, if (true) 0 else toolbarContainer.paddingBottom)
        v.setPadding(navigationBars.left, 0, navigationBars.right, 0)
        // Both branches keep the list's current top padding and take the navigationBars bottom.
        // Only the ios model reads its left and right padding from two dimension resources; every
        // other model gets 0 on both sides.
        if (setting!!.mModel != "launcher_model_ios") {
            listView!!.setPadding(0, listView.paddingTop, 0, navigationBars.bottom)
        } else listView!!.setPadding(setting.resources.getDimension(2131165335).toInt(), listView.paddingTop, setting.resources.getDimension(2131165336).toInt(), navigationBars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }
}
