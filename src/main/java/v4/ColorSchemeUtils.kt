package v4

import app.palette.ColorComponents
import com.android.wallpaper.util.WallpaperColorWrap
import kotlin.math.abs
import kotlin.math.roundToInt

/** Seed colours of a wallpaper, picked as the platform's monet colour scheme picks them. */
object ColorSchemeUtils {
    private const val MIN_CHROMA = 5f
    private const val ACCENT1_CHROMA = 48f
    private const val GOOGLE_BLUE = -14979341

    /** 360 hue slots, each the summed population of the colours of that hue (with [filter], chroma >= 5 only). */
    @JvmStatic
    fun huePopulations(camByColor: Map<Int, ColorComponents>, populationByColor: Map<Int, Double>, filter: Boolean): List<Double> {
        val huePopulation = MutableList(360) { 0.0 }
        for ((color, population) in populationByColor) {
            val cam = camByColor[color]!!
            if (filter && cam.chroma <= MIN_CHROMA) continue
            val hue = cam.hue.roundToInt() % 360
            huePopulation[hue] += population
        }
        return huePopulation
    }

    /**
     * Up to four seeds, the best scored (population near their hue and chroma) that are most apart
     * in hue; the main colours in order when the colours carry no population. Never empty.
     */
    @JvmStatic
    fun getSeedColors(wallpaperColors: WallpaperColorWrap): List<Int> {
        val all = wallpaperColors.allColors
        val total = all.values.sum().toDouble()
        if (total == 0.0) {
            val distinct = wallpaperColors.mainColors.map { it.toArgb() }.distinct()
                .filter { ColorComponents.fromColor(it).chroma >= MIN_CHROMA }
            return distinct.ifEmpty { listOf(GOOGLE_BLUE) }
        }
        val proportions = all.mapValues { it.value / total }
        val cams = all.mapValues { ColorComponents.fromColor(it.key) }
        val hueProportions = huePopulations(cams, proportions, true)
        val hueProportionOf = all.mapValues {
            val hue = cams[it.key]!!.hue.roundToInt()
            (hue - 15..hue + 15).sumOf { h -> hueProportions[Math.floorMod(h, 360)] }
        }
        val scored = cams.filter { it.value.chroma >= MIN_CHROMA && hueProportionOf[it.key]!! > 0.01 }
            .mapValues {
                val chroma = it.value.chroma
                val chromaScore = if (chroma < ACCENT1_CHROMA) 0.1 * (chroma - ACCENT1_CHROMA) else 0.3 * (chroma - ACCENT1_CHROMA)
                chromaScore + 0.7 * 100.0 * hueProportionOf[it.key]!!
            }.entries.sortedByDescending { it.value }
        val seeds = ArrayList<Int>()
        // The hue distance asked between seeds shrinks from 90 to 15 degrees until four are found.
        for (distance in 90 downTo 15) {
            seeds.clear()
            for (entry in scored) {
                val hue = cams[entry.key]!!.hue
                if (seeds.any { hueDiff(hue, cams[it]!!.hue) < distance }) continue
                seeds.add(entry.key)
                if (seeds.size >= 4) return seeds
            }
        }
        if (seeds.isEmpty()) seeds.add(GOOGLE_BLUE)
        return seeds
    }

    private fun hueDiff(a: Float, b: Float): Float = 180f - abs(abs(a - b) - 180f)
}
