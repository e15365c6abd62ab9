package app.palette

import app.adaptive.AdaptiveIconShape
import com.android.customization.model.decorator.IconDecOption

/** The icon look that the colour icon editor builds on an IconCache: decorations, stroke and shapes. */
class IconPackConfig {
    var decorations: ArrayList<IconDecOption> = ArrayList()

    /** The icon stroke (kept as JSON under theme_icon_stroke); null draws none. */
    var stroke: Any? = null
    var iconShapes: List<AdaptiveIconShape?> = emptyList()
    val shapes: List<AdaptiveIconShape?> get() = iconShapes
}
