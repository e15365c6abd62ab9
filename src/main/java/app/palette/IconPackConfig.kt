package app.palette

import android.content.Context
import app.adaptive.AdaptiveIconShape
import app.core.Pair2
import com.android.customization.model.decorator.IconDecOption

/** The icon look that the colour icon editor builds on an IconCache: decorations, stroke and shapes. */
class IconPackConfig {
    var decorations: ArrayList<IconDecOption> = ArrayList()

    /** The icon stroke (kept as JSON under theme_icon_stroke); null draws none. */
    var stroke: Any? = null
    var iconShapes: List<AdaptiveIconShape?> = emptyList()
    val shapes: List<AdaptiveIconShape?> get() = iconShapes

    // [w13widgets] the clock widget's colours
    /** The widget colour pair of a colour scheme: its primary and its secondary adjustments. */
    fun createColorPair(context: Context, primary: ArrayList<*>, secondary: ArrayList<*>): Pair2<ArrayList<*>, ArrayList<*>> =
        Pair2(primary, secondary)
}
