/*
 * Search bar picture view that binds its child views after inflation. applyColorMode swaps the
 * search icon tint and background image for two color modes. It then builds a gradient from white
 * to a translucent copy of the chosen color and tints the search icon with that color.
 */
package com.welrovan.os14.widget.search

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.databinding.SearchBarPictureLayoutBinding

class SearchPictureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Bound in onFinishInflate, so calling applyColorMode before inflation finishes throws.
     */
    lateinit var binding: SearchBarPictureLayoutBinding

    fun applyColorMode(colorMode: Int, defaultColor: Int) {
        var defaultColor = defaultColor
        // Only modes 7 and 6 change the G icon and background image. Any other mode only updates
        // the gradient and the search icon tint.
        when (colorMode) {
            7 -> {
                // A value of -1 is treated as "no color given" and replaced with this mode's
                // default.
                if (defaultColor == -1) {
                    defaultColor = Color.parseColor("#5BE0E4")
                }
                binding.searchG.setColorFilter(defaultColor)
                binding.searchPicBg.setImageResource(R.drawable.search_bar_bg_4)
            }

            6 -> {
                if (defaultColor == -1) {
                    defaultColor = Color.parseColor("#D6A799")
                }
                binding.searchG.clearColorFilter()
                binding.searchPicBg.setImageResource(R.drawable.search_bar_bg_2)
            }
        }
        val bd = resources.getDrawable(R.drawable.search_gradient_bg) as GradientDrawable
        // The end color keeps the RGB of defaultColor with alpha 102 of 255 (about 40%). For
        // example, 0xFF336699 becomes 0x66336699.
        bd.setColors(
            intArrayOf(
                Color.WHITE,
                Color.argb(
                    102,
                    Color.red(defaultColor),
                    Color.green(defaultColor),
                    Color.blue(defaultColor)
                )
            )
        )
        binding.searchGradientBg.setBackgroundDrawable(bd)
        binding.searchIv.setColorFilter(defaultColor)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to this view itself, so the generated binding must find its child ids directly
        // under it.
        binding = SearchBarPictureLayoutBinding.bind(this)
    }
}
