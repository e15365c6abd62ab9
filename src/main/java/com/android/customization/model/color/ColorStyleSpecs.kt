package com.android.customization.model.color

import app.launcher.task.SharedHolder
import app.palette.ChromaSource
import app.palette.HueSource
import v4.ColorStyle

/** The five tonal palettes of a style: accent 1 to 3 (a, b, c) and neutral 1 and 2 (d, e). */
class TonalSpecs(@JvmField val a: SharedHolder, @JvmField val b: SharedHolder, @JvmField val c: SharedHolder,
                 @JvmField val d: SharedHolder, @JvmField val e: SharedHolder)

/** One palette spec: the seed's hue turned by [rotate] degrees, at a fixed chroma. */
private fun spec(rotate: Double, chroma: Double) =
    SharedHolder(HueSource { (it.hue + rotate + 360) % 360 }, ChromaSource { chroma })

/** A palette spec at the seed's own hue and a share of its chroma (CONTENT). */
private fun share(part: Double) = SharedHolder(HueSource { it.hue.toDouble() }, ChromaSource { it.chroma * part })

/** The palettes each style draws from its seed, as the platform's monet styles do. */
val ColorStyle.tonalSpecs: TonalSpecs
    get() = when (this) {
        ColorStyle.SPRITZ -> TonalSpecs(spec(0.0, 12.0), spec(0.0, 8.0), spec(0.0, 16.0), spec(0.0, 2.0), spec(0.0, 2.0))
        ColorStyle.VIBRANT -> TonalSpecs(spec(0.0, 48.0), spec(15.0, 24.0), spec(30.0, 32.0), spec(0.0, 10.0), spec(0.0, 12.0))
        ColorStyle.EXPRESSIVE -> TonalSpecs(spec(240.0, 40.0), spec(30.0, 24.0), spec(60.0, 32.0), spec(15.0, 8.0), spec(15.0, 12.0))
        ColorStyle.RAINBOW -> TonalSpecs(spec(0.0, 48.0), spec(0.0, 16.0), spec(60.0, 24.0), spec(0.0, 0.0), spec(0.0, 0.0))
        ColorStyle.FRUIT_SALAD -> TonalSpecs(spec(-50.0, 48.0), spec(-50.0, 36.0), spec(0.0, 36.0), spec(0.0, 10.0), spec(0.0, 16.0))
        ColorStyle.CONTENT -> TonalSpecs(share(1.0), share(0.33), share(0.66), share(1 / 12.0), share(1 / 6.0))
        ColorStyle.MONOCHROMATIC -> TonalSpecs(spec(0.0, 0.0), spec(0.0, 0.0), spec(0.0, 0.0), spec(0.0, 0.0), spec(0.0, 0.0))
        else -> TonalSpecs(spec(0.0, 36.0), spec(0.0, 16.0), spec(60.0, 24.0), spec(0.0, 4.0), spec(0.0, 8.0))
    }
