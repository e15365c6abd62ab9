package app.palette

import android.content.Context
import app.adaptive.AdaptiveIconShape
import app.core.Pair2
import app.theme.util.LiveEffectHelper
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.decorator.IconDecOption

/** The icon look that the colour icon editor builds on an IconCache: decorations, stroke and shapes. */
class IconPackConfig {
    var decorations: ArrayList<IconDecOption> = ArrayList()

    /** The icon stroke (kept as JSON under theme_icon_stroke); null draws none. */
    var stroke: Any? = null
    var iconShapes: List<AdaptiveIconShape?> = emptyList()
    val shapes: List<AdaptiveIconShape?> get() = iconShapes

    /** The picker's icon mask (icon_mask_name); null draws none. */
    var mask: com.android.customization.model.mask.IconMaskOption? = null

    /** The picker's icon backs (icon_back_name); the first is drawn below the icon. */
    var iconBacks: ArrayList<com.android.customization.model.iconback.IconBackOption> = ArrayList()

    // the clock widget's colours
    /** The widget colour pair of a colour scheme: its primary and its secondary adjustments. */
    fun createColorPair(context: Context, primary: ArrayList<*>, secondary: ArrayList<*>): Pair2<ArrayList<*>, ArrayList<*>> =
        Pair2(primary, secondary)

    // the variants of a colour icon pack's option (folder.DeferredTask kind 3)
    companion object {
        /**
         * The variants a pack's colour option stands for when its file names a pre_method: like the
         * picker's tone presets, every three of its foreground colours over each of its background
         * colours, with the option's tag and icon pack. Without a method it has none (the option alone).
         */
        @JvmStatic
        fun buildVariants(option: ColorCustomOption, preMethod: String?): ArrayList<ColorCustomOption> {
            if (preMethod.isNullOrEmpty()) return arrayListOf(option)
            val combos = ArrayList<ArrayList<Int>>()
            LiveEffectHelper.collectCombinations(3, 3, combos, option.foregroundColors.orEmpty().map { it.colors[0] }, 0, ArrayList())
            val variants = ArrayList<ColorCustomOption>()
            for (bg in option.backgroundColors.orEmpty()) for (combo in combos) {
                val fg = combo.mapTo(ArrayList()) { ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(it)) }
                variants.add(ColorCustomOption(fg, arrayListOf(bg), option.title).apply { tag = option.tag; iconpack_name = option.iconpack_name })
            }
            return variants
        }
    }
}
