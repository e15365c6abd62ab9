package app.colors

import v4.ColorStyle

/**
 * Result class containing the harmonized color scheme
 */
data class HarmonizedColors(
        val backgroundColor: Int,
        val foregroundColors: List<Int>,
        val method: ColorStyle,
        val hasTransparency: Boolean
)
