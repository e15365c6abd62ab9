/*
 * Bundles a seed, five int arrays of accent and neutral colors, and two lists of foreground and
 * background ColorCustomInfo entries, and renders all of them as one JSON-shaped string in
 * toString.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep
import com.android.customization.model.color.ColorCustomOption

@Keep
class ColorSubScheme {
    /**
     * The setter is private, so only code inside this class can change the seed.
     */
    var seed: Int = 0
        private set
    val accent1 = IntArray(0)
    val accent2 = IntArray(0)
    val accent3 = IntArray(0)
    val neutral1 = IntArray(0)
    val neutral2 = IntArray(0)
    val fgColors = ArrayList<ColorCustomOption.ColorCustomInfo>()
    val bgColors = ArrayList<ColorCustomOption.ColorCustomInfo>()

    override fun toString(): String {
        val aColor1 = accent1.joinToString(", ")
        val aColor2 = accent2.joinToString(", ")
        val aColor3 = accent3.joinToString(", ")
        val nColor1 = neutral1.joinToString(", ")
        val nColor2 = neutral2.joinToString(", ")
        // Each array becomes a bracketed comma list, so accent1 holding 1 and 2 gives
        // "accent1":[1, 2]; the lists use ArrayList's toString, so each item appears as its own
        // toString output.
        return """{
                "seed":$seed,
                "accent1":[$aColor1],
                "accent2":[$aColor2],
                "accent3":[$aColor3],
                "neutral1":[$nColor1],
                "neutral2":[$nColor2],
                "fgColors":$fgColors,
                "bgColors":$bgColors
            }
        """.trimIndent()
    }
}
