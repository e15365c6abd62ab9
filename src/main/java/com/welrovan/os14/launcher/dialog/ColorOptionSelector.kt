/*
 * Serves as the click callback for a colour option: it stores the option's id as the fragment's
 * selected button id and calls updateTheme, reaching the fragment through the view holder.
 */
package com.welrovan.os14.launcher.dialog

import androidx.recyclerview.widget.RecyclerView

class ColorOptionSelector(
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int // 0 config, otherwise color
) : (ColorIconEditBottomDialogFragment.ColorOption) -> Unit {

    override fun invoke(option: ColorIconEditBottomDialogFragment.ColorOption) {
        // Only kind 0 casts to ColorConfigViewHolder and every other value to ColorViewHolder, so
        // a mismatched holder throws ClassCastException.
        when (kind) {
            0 -> {
                val h = holder as ColorIconEditBottomDialogFragment.ColorConfigViewHolder
                h.fragment.colorIconCheckButtonId = option.id
                h.fragment.updateTheme()
            }
            else -> {
                val h = holder as ColorIconEditBottomDialogFragment.ColorViewHolder
                h.fragment.colorIconCheckButtonId = option.id
                h.fragment.updateTheme()
            }
        }
    }

}
