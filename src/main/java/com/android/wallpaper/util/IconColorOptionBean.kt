package com.android.wallpaper.util

import androidx.annotation.Keep
import com.android.customization.model.color.ColorCustomOption

/** One tab of the colour icon pack index (color_iconpack.json): its name and the colour options listed under it. */
@Keep
data class IconAdapterTagLite(val name: String?, @JvmField val color_options: List<IconColorOptionBeanLite>?) {
    fun getColorOptions(): List<IconColorOptionBeanLite> = color_options ?: emptyList()
}

/** An index entry naming one colour option file of the pack by its id. */
@Keep
data class IconColorOptionBeanLite(val id: String)

/** A colour option file of the pack (also a theme's icon_color_adapter.json): its icon colours, how variants are made, and the pack it comes from. */
@Keep
data class IconColorOptionBean(
    val id: String? = null,
    val icon_colors: List<ColorCustomOption> = emptyList(),
    val pre_method: String? = null,
    val iconpack_url: String? = null
)
