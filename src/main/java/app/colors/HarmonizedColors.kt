package app.colors

/**
 * Result class containing the harmonized color scheme
 */
data class HarmonizedColors(
        val backgroundColor: Int,
        val foregroundColors: List<Int>,
        val method: ColorSchemeStyle,
        val hasTransparency: Boolean
)
