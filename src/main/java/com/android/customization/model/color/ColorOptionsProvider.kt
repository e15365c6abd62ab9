/*
 * Builds the list of colour options a theme picker shows and keeps it in colorOptions: fixed
 * preset palettes chosen by the host package name, grouped interval palettes, and options derived
 * from home and lock wallpaper colours. loadPresetOptions or loadIntervalOptions fills
 * colorOptions with a fresh list. buildColorOptions then reads that list and merges wallpaper
 * options into it, so on its merge path a loader has to run first. Wallpaper colours pass from
 * buildColorOptions to addWallpaperOptions, which picks a budgeted number of seed colours, and
 * then to addSchemeOptions, which turns each seed into one SchemeColorOption per entry of styles.
 * The companion's createToneOption and createIntervalOption each return one parent
 * ColorCustomOption whose colorOptionsChilds hold the rest of a generated group.
 */
package com.android.customization.model.color

import com.welrovan.os14.launcher.R
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.coordinatorlayout.widget.g_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.layout.base.ResourceHolder
import app.launcher.task.ConfigInit
import app.launcher.task.SharedHolder
import com.android.wallpaper.util.WallpaperColorWrap
import app.palette.ColorComponents
import androidx.core.graphics.ColorUtils
import app.theme.util.LiveEffectHelper
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import limits.IconLimits
import kotlin.math.roundToInt
import v4.ColorScheme
import v4.ColorSchemeUtils
import v4.ColorStyle
import w4.ColorFormat

/**
 * Class responsible of managing wallpaper color seeds and providing the list of color options
 * contained in it.
 */
class ColorOptionsProvider constructor(
    /** Calling context */
    context: Context,
    stubPackageName: String
) : ResourceHolder(context, stubPackageName) {

    /** The calling context, the stub package's name and its Resources (null when it is not installed), as ResourceHolder keeps them. */
    val context: Context get() = primary as Context
    /**
     * getStubString passes this to getIdentifier as the package to search, so it has to match the
     * package whose Resources sit in the holder slot.
     */
    val stubPackageName: String get() = secondary as String
    /**
     * The getter casts on every read. If ResourceHolder holds null in this slot, the cast to a
     * non-null Resources throws, so getStubString can only run while the stub package's Resources
     * are present.
     */
    val stubResources: android.content.res.Resources get() = holder as android.content.res.Resources

    /** ResourceHolder's layout role: the colour provider lays out no rectangles. */
    override fun applyRect(bounds: android.graphics.Rect?, cornerRadius: Float, borderWidth: Float, alpha: Float, factor: Float) {
    }

    /**
     * The list the picker reads. loadPresetOptions and loadIntervalOptions each replace it with a
     * list built from scratch. buildColorOptions reads the old value and then replaces it with a
     * merged list. It is null until one of these runs, and the merge branch of buildColorOptions
     * dereferences it with !!, so a loader must run before that branch is reached.
     */
    @JvmField
    var colorOptions: ArrayList<ColorOption>? = null

    /**
     * Nullable home-screen wallpaper colours. When a null home value reaches buildColorOptions as
     * its home argument, that method leaves colorOptions exactly as it was.
     */
    @JvmField
    var homeWallpaperColors: WallpaperColorWrap? = null

    /**
     * Nullable lock-screen wallpaper colours. A null lock argument to buildColorOptions gives the
     * home wallpaper the whole budget of four seeds. A non-null one splits the budget: the first
     * wallpaper gets two seeds and the second gets two or three.
     */
    @JvmField
    var lockWallpaperColors: WallpaperColorWrap? = null

    /**
     * Order matters. addSchemeOptions emits one option per entry in this order, so each seed adds
     * four consecutive list entries. buildColorOptions divides the size of its working list by
     * styles.size to work out how many seeds the first wallpaper has already used.
     */
    @JvmField
    val styles = arrayOf(ColorStyle.TONAL_SPOT, ColorStyle.SPRITZ, ColorStyle.VIBRANT, ColorStyle.EXPRESSIVE)

    /**
     * With a LifecycleOwner context, work launched here is bound to that lifecycle through
     * lifecycleScope. Otherwise this is a new scope on the Default dispatcher. Its SupervisorJob
     * keeps one failed child from cancelling its siblings, but it is tied to no lifecycle, so
     * launched work runs until it finishes or the scope is cancelled.
     */
    @JvmField
    val scope: CoroutineScope =
        if (context is LifecycleOwner) context.lifecycleScope else CoroutineScope(Dispatchers.Default + SupervisorJob())

    companion object {

        // Computed once, when the companion initialises, from ColorStyle.values(). It therefore
        // tracks the size of the whole enum, not the length of styles.
        @JvmField
        val styleCount = ColorStyle.values().size

        /** Looks up a string of the stub package by the joined resource name. */
        @JvmStatic
        fun getStubString(provider: ColorOptionsProvider, prefix: String, suffix: String): String {
            // The name is the plain concatenation with no separator: prefix "label_" and suffix
            // "x" look up the string resource named label_x in the stub package.
            val name = prefix + suffix
            val stubPackageName = provider.stubPackageName
            val stubResources = provider.stubResources
            // getIdentifier returns 0 when the stub package has no string of that name, and
            // getString(0) then throws Resources.NotFoundException. A missing name therefore
            // surfaces as an exception, not as a default value.
            return stubResources.getString(stubResources.getIdentifier(name, "string", stubPackageName))
        }

        // Returns a two-element array picked by the ordinal of the scheme's style. Ordinal 1 gives
        // the scheme's seed twice. Ordinal 5 gives the passed color followed by accentTones[2].
        // Every other ordinal gives accentTones[2] twice. Example: for a scheme with ordinal 5,
        // color c and accentTones[2] equal to t, the result is [c, t].
        @JvmStatic
        fun getTonalPair(provider: ColorOptionsProvider, scheme: ColorScheme, color: Int): IntArray {
            // Styles are told apart by their ordinal
            val ordinal = scheme.style.ordinal
            // Ordinal 1 is tested first, so accentTones is read only for the other ordinals.
            return if (ordinal != 1) {
                val accentTones = scheme.accentTones
                if (ordinal != 5) {
                    intArrayOf(accentTones[2], accentTones[2])
                } else {
                    // This is the only case in which the color argument reaches the result. For
                    // every other ordinal its value has no effect.
                    intArrayOf(color, accentTones[2])
                }
            } else {
                intArrayOf(scheme.seed, scheme.seed)
            }
        }

        // Merges wallpaper-derived scheme options into provider.colorOptions. The wallpaper
        // options are gathered in tempList. When the boolean resource is true they are added to
        // the existing list; when it is false they go ahead of the existing non-scheme options.
        // Each call recomputes the wallpaper part from its arguments alone. In the false branch
        // earlier SchemeColorOption entries are removed first, so repeated calls there do not pile
        // up old wallpaper options.
        @JvmStatic
        fun buildColorOptions(
            provider: ColorOptionsProvider,
            homeWallpaperColors: WallpaperColorWrap?,
            lockWallpaperColors: WallpaperColorWrap?
        ) {
            // The package-name test is evaluated before the null check. For the package named
            // there, even a non-null home value leaves colorOptions as loaded, so that package
            // keeps only what loadPresetOptions gave it.
            val context = provider.context
            if (context.packageName != "com.welrovan.os14.launcher" && homeWallpaperColors != null) {
                // tempList holds only wallpaper options. The field is not touched until one of the
                // assignments at the end.
                val tempList = ArrayList<ColorOption>()
                val position: Int
                // position is the seed budget handed to addWallpaperOptions for the first
                // wallpaper. With only home colours it may use up to four seeds, which is at most
                // sixteen entries. With both wallpapers the first one is held to two seeds so the
                // second still gets room.
                if (lockWallpaperColors == null) {
                    position = 4
                } else {
                    position = 2
                }
                if (lockWallpaperColors != null) {
                    // Whichever wallpaper has the larger id, comparing getWallpaperId(2) against
                    // getWallpaperId(1), goes first. The comparison is strict, so equal ids put
                    // the home colours first.
                    val sharePrefModel = android.app.WallpaperManager.getInstance(context)
                    val lockAsHomeWallpaper = sharePrefModel.getWallpaperId(2) > sharePrefModel.getWallpaperId(1)
                    val primaryWallpaper = if (lockAsHomeWallpaper) lockWallpaperColors else homeWallpaperColors
                    val secondaryWallpaper = if (lockAsHomeWallpaper) homeWallpaperColors else lockWallpaperColors
                    // The source label travels with every option into SchemeColorOption. Swapping
                    // primary and secondary therefore also swaps which options carry which label.
                    val homeLockScreenStatus = if (lockAsHomeWallpaper) "lock_wallpaper" else "home_wallpaper"
                    val lockHomScreenStatus = if (lockAsHomeWallpaper) "home_wallpaper" else "lock_wallpaper"
                    // The first wallpaper's first seed can be a default option only when the
                    // boolean resource is false. The second wallpaper passes false outright, and
                    // addWallpaperOptions marks only its first seed with the given flag. Worked
                    // budget: if this call adds 8 entries (two seeds times four styles), the next
                    // call gets 4 − 8/4 = 2 seeds. If it adds only 4 entries, the next call gets
                    // 3.
                    provider.addWallpaperOptions(primaryWallpaper, position, homeLockScreenStatus, !context.resources.getBoolean(2131034146), tempList)
                    // The budget for the second wallpaper is 4 minus tempList.size / styles.size,
                    // using integer division. styles.size counts only the four entries of styles,
                    // not every ColorStyle constant. The result must be at least 1, or take() in
                    // addWallpaperOptions throws.
                    provider.addWallpaperOptions(secondaryWallpaper, 4 - tempList.size / provider.styles.size, lockHomScreenStatus, false, tempList)
                } else {
                    // Home colours alone get the full budget of four seeds, labelled
                    // home_wallpaper.
                    provider.addWallpaperOptions(homeWallpaperColors, position, "home_wallpaper", !context.resources.getBoolean(2131034146), tempList)
                }

                // The same boolean resource that controls isDefault above also chooses the merge
                // order here. True keeps the existing list first and adds wallpaper-based options
                // to it. False puts the wallpaper options in front.
                if (context.resources.getBoolean(2131034146)) {
                    val tempList2 = ArrayList<ColorOption>()
                    // For the package compared here, wallpaper options are not added as they are.
                    // Each of the first six at most becomes a ColorCustomOption built from its
                    // light scheme's accentTones[6]. Every seed contributes four consecutive
                    // entries, so six entries cover the first seed's four styles and two styles of
                    // the next seed, when there is one.
                    if (context.packageName == "com.newdroid.launcher") {
                        val createdColorSets = ArrayList<ColorOption>()
                        // coerceAtMost caps the loop at six. Fewer wallpaper entries simply give
                        // fewer custom options, and an empty tempList gives none.
                        for (i in 0 until tempList.size.coerceAtMost(6)) {
                            val colorOption = tempList[i]
                            val svgColorInfos = ArrayList<ColorCustomOption.ColorCustomInfo>()
                            val backgroundColorInfos = ArrayList<ColorCustomOption.ColorCustomInfo>()
                            // The cast holds because tempList is filled only through
                            // addSchemeOptions, which adds nothing but SchemeColorOption.
                            val mColor = (colorOption as SchemeColorOption).mLightColorScheme.accentTones[6]
                            // Black or white, whichever contrasts more with the color
                            val calculateIconBackgroundColor = if (ColorUtils.calculateContrast(mColor, -1) > ColorUtils.calculateContrast(mColor, -16777216)) 0xFFFFFFFF else 0xFF000000
                            svgColorInfos.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(mColor)))
                            svgColorInfos.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(mColor)))
                            // 0xFFFFFFFF and 0xFF000000 exceed Int.MAX_VALUE, so Kotlin types them
                            // as Long. toInt() keeps the low 32 bits, which gives -1 or -16777216,
                            // the same values used in the contrast comparison above.
                            backgroundColorInfos.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(calculateIconBackgroundColor.toInt())))
                            // Every option built here gets the tag Sunshine, which several preset
                            // entries also carry.
                            createdColorSets.add(
                                ColorCustomOption(
                                    svgColorInfos,
                                    backgroundColorInfos,
                                    "Sunshine"
                                )
                            )
                        }

                        // The !! requires colorOptions to have been loaded before this call. A
                        // null list throws NullPointerException here.
                        tempList2.addAll(provider.colorOptions!!)
                        // Inserts the custom options at index 1, after the first preset and before
                        // the rest. This needs the preset list to hold at least one entry; on an
                        // empty list index 1 is out of bounds and addAll throws. Example: presets
                        // [P0, P1] and custom [C0, C1] give [P0, C0, C1, P1].
                        tempList2.addAll(1, createdColorSets)
                    } else {
                        // In this mode, packages other than the one above keep the presets first.
                        tempList2.addAll(provider.colorOptions!!)
                        // Appends only the first wallpaper entry, which is the first seed under
                        // the first style in styles, or nothing when tempList is empty.
                        tempList2.addAll(tempList.subList(0, tempList.size.coerceAtMost(1)))
                    }
                    // The field now refers to a new list. The old list object is not modified, so
                    // anyone still holding it sees the previous contents.
                    provider.colorOptions = tempList2
                } else {
                    // Removing every SchemeColorOption before re-adding keeps a single set of
                    // wallpaper options per call. Other option types keep their order behind the
                    // new entries. A null list counts as empty, so this branch also works before
                    // any loader has run.
                    val filteredColorOptions = provider.colorOptions?.filter { it !is SchemeColorOption } ?: emptyList()
                    tempList.addAll(filteredColorOptions)
                    // The wallpaper options lead the list, so the first seed under the first style
                    // ends up at index 0.
                    provider.colorOptions = tempList
                }
            }
        }

        // For each main colour, collectCombinations fills colorSequences from a copy of
        // secondaryColors, and -16777216 is appended to every sequence. Each sequence of three or
        // more colours becomes a ColorCustomOption: its first list has one color_normal info per
        // sequence colour and its second holds the main colour. Everything is returned as one
        // parent, the first option built, whose colorOptionsChilds holds the others. colorCount is
        // passed to collectCombinations unchanged.
        @JvmStatic
        fun createIntervalOption(
            mainColors: ArrayList<Int>,
            secondaryColors: ArrayList<Int>,
            colorCount: Int
        ): ColorCustomOption {
            mainColors.toString()

            // Each main colour works on its own copy of secondaryColors. Changes
            // collectCombinations makes to the list it receives therefore cannot reach the next
            // main colour's pass or the caller's list.
            val mainColorsAndCombination = mainColors.map { mainColor ->
                val combination: MutableList<Int> = secondaryColors.toMutableList()

                // Output list for collectCombinations. The results are read back from here after
                // the call, not from a return value.
                val colorSequences = ArrayList<ArrayList<Int>>()
                // A fresh starting sequence for each main colour, so nothing carries over between
                // passes.
                val initialSequence = ArrayList<Int>()

                // The literal 3 and the 0 are passed as they stand; colorCount is the caller's
                // value.
                LiveEffectHelper.collectCombinations(3, colorCount, colorSequences, combination, 0, initialSequence)

                // Convert color codes to hexadecimal strings
                colorSequences.forEach { colorSequence ->
                    colorSequence.add(-16777216)
                    Integer.toHexString(mainColor)
                    val hexColorSequence = colorSequence.map { color ->
                        Integer.toHexString(color)
                    }
                    hexColorSequence.toString()
                }
                // Pairs each main colour with its sequences, each now ending in -16777216. A
                // two-colour sequence from collectCombinations becomes three and passes the size
                // test below; a one-colour sequence becomes two and is skipped.
                mainColor to colorSequences
            }
            ArrayList<Int>()
            ArrayList<Int>()
            // mainTints must end up non-empty, because the parent is taken as mainTints[0] below.
            // If no sequence reaches three colours, that index throws IndexOutOfBoundsException.
            val mainTints = ArrayList<ColorCustomOption>()
            // Options are created in main-colour order and then in sequence order, so mainTints[0]
            // is the first qualifying sequence of the first main colour.
            mainColorsAndCombination.forEach { (color, combinationList) ->
                combinationList.forEach { combination ->
                    if (combination.size >= 3) {
                        // Fresh info lists for each option, so no two options share a list that a
                        // later edit could change for both.
                        val backgroundColorInfos = ArrayList<ColorCustomOption.ColorCustomInfo>()
                        val svgColorInfos = ArrayList<ColorCustomOption.ColorCustomInfo>()
                        // The main colour goes into the second list passed to ColorCustomOption,
                        // and the sequence colours go into the first, one info each in sequence
                        // order.
                        svgColorInfos.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(color)))
                        combination.forEach { singleInt ->
                            backgroundColorInfos.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(singleInt)))
                        }
                        // Every generated option carries the tag Sunshine. loadIntervalOptions
                        // later overwrites the parent's tag only.
                        mainTints.add(ColorCustomOption(backgroundColorInfos, svgColorInfos, "Sunshine"))
                    }
                }
            }

            // The first option holds all the others as children
            mainTints[0].colorOptionsChilds.addAll(mainTints.subList(1, mainTints.size))

            // With a single option there is nothing to add as a child, so the parent lists itself
            // as its only child. This keeps colorOptionsChilds non-empty for callers that loop
            // over it, such as loadIntervalOptions.
            if (mainTints[0].colorOptionsChilds.isEmpty()) {
                mainTints[0].colorOptionsChilds.add(mainTints[0])
            }

            // The caller receives only the parent. The other options are reachable only through
            // its colorOptionsChilds.
            return mainTints[0]
        }

        // Builds a grouped option the same way as createIntervalOption; only the candidate pool
        // for each target colour differs. With isSet1 true, the pool is colorSet2 without its
        // first value and without the target, and colorSet2[0] is put at the front of each result.
        // With isSet1 false, the pool is every colorSet2 entry whose contrast ratio against the
        // target exceeds 1.2. Only lists of three or more colours become options, with the target
        // as the single colour of the second list.
        @JvmStatic
        fun createToneOption(
            colorSet1: ArrayList<Int>,
            colorSet2: ArrayList<Int>,
            isSet1: Boolean
        ): ColorCustomOption {
            colorSet1.toString()
            val resultMap = colorSet1.map { targetColor ->
                var others: MutableList<Int> = colorSet2.toMutableList()
                // colorSet2 must be non-empty, or others[0] throws. remove here goes by value, not
                // by index: remove(others[0]) drops the first occurrence of the first value, and
                // remove(targetColor) drops the target if it is present. Example (option10 in
                // loadIntervalOptions): pool [-1, -18131, -12428033, -171979] with target -18131
                // leaves [-12428033, -171979].
                if (isSet1) {
                    others.remove(others[0])
                    others.remove(targetColor)
                } else {
                    // calculateContrast returns a ratio of at least 1, and exactly 1 for a colour
                    // against itself. An entry equal to the target therefore cannot pass the 1.2
                    // threshold, and neither can colours of nearly the same luminance. targetColor
                    // is the background argument, which ColorUtils requires to be opaque;
                    // otherwise it throws IllegalArgumentException.
                    val similarColors = ArrayList<Int>()
                    colorSet2.forEach {
                        val closeness = ColorUtils.calculateContrast(it, targetColor)
                        if (closeness > 1.2) {
                            similarColors.add(it)
                        }
                    }
                    // Duplicates in colorSet2 survive this filter, so a repeated value that passes
                    // is in the pool twice.
                    others = similarColors.toMutableList()
                }

                // If collectCombinations returns lists of numColorsToPick colours, both modes
                // produce lists of three: two plus the prepended value, or three on their own.
                // Three is exactly the minimum accepted below.
                val numColorsToPick = if (isSet1) {
                    2
                } else {
                    3
                }

                // A new output list for each target, so the results of one target never mix with
                // another's.
                val combinations = ArrayList<ArrayList<Int>>()
                LiveEffectHelper.collectCombinations(1, numColorsToPick, combinations, others, 0, ArrayList())

                if (isSet1) {
                    combinations.forEach {
                        // The prepended value is the same colorSet2[0] that was removed from the
                        // pool above, so it heads each list and does not come back from the pool,
                        // unless colorSet2 holds it more than once.
                        val firstItem = colorSet2[0]
                        it.add(0, firstItem)
                    }
                }

                // Convert color codes to hexadecimal strings
                combinations.forEach { combination ->
                    Integer.toHexString(targetColor)
                    val hexCombination = combination.map { color ->
                        Integer.toHexString(color)
                    }
                    hexCombination.toString()
                }
                // The target becomes the second list of every option built from these
                // combinations.
                targetColor to combinations
            }
            ArrayList<Int>()
            ArrayList<Int>()
            // As in createIntervalOption, this list must be non-empty when mainTints[0] is read
            // below, or that index throws IndexOutOfBoundsException.
            val mainTints = ArrayList<ColorCustomOption>()

            // The iteration order is colorSet1 order, then combination order, so the parent is the
            // first qualifying combination of the first target.
            resultMap.forEach { (mainColor, combinationList) ->
                combinationList.forEach { combination ->
                    if (combination.size >= 3) {
                        val backgroundColorInfos = ArrayList<ColorCustomOption.ColorCustomInfo>()
                        val svgColorInfos = ArrayList<ColorCustomOption.ColorCustomInfo>()

                        // The target colour is the only info in the second list; the combination
                        // colours fill the first list in order.
                        svgColorInfos.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(mainColor)))
                        combination.forEach { singleInt ->
                            backgroundColorInfos.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(singleInt)))
                        }

                        // All options get the tag Sunshine until the caller sets the parent's tag.
                        mainTints.add(ColorCustomOption(backgroundColorInfos, svgColorInfos, "Sunshine"))
                    }
                }
            }
            // The first option holds all the others as children
            mainTints[0].colorOptionsChilds.addAll(mainTints.subList(1, mainTints.size))

            // A group of one makes the parent its own child, the same as in createIntervalOption.
            if (mainTints[0].colorOptionsChilds.isEmpty()) {
                mainTints[0].colorOptionsChilds.add(mainTints[0])
            }

            return mainTints[0]
        }
    }

    /**
     * Appends one SchemeColorOption per entry of styles, so four entries per call. They all share
     * seedColor, source, isDefault and a stored index of index + 1. Each option keeps a light and
     * a dark ColorScheme built from the seed and a four-colour preview taken from the light
     * scheme. Example: seed s with index 0 appends four options with index 1, for TONAL_SPOT,
     * SPRITZ, VIBRANT and EXPRESSIVE in that order.
     */
    fun addSchemeOptions(
        seedColor: Int,
        index: Int,
        isDefault: Boolean,
        source: String,
        list: ArrayList<ColorOption>
    ) {
        // Each pass builds a light and a dark scheme, so one call constructs eight ColorScheme
        // objects.
        for (style in styles) {
            val spritzStyle = ColorStyle.SPRITZ
            val map = HashMap<String, String>()
            val lightScheme = ColorScheme(seedColor, false, style)
            val darkScheme = ColorScheme(seedColor, true, style)
            // The neutral tone for the preview comes from the light scheme only.
            val neutralTones = lightScheme.neutralTones
            // The tone comes from neutralTones[6] (the same on S and later as on older releases
            // with the served core library).
            val tone: Int = if (IconLimits.isAtLeastS()) {
                // ColorStateList.valueOf wraps the single colour, and defaultColor returns that
                // same colour.
                val colorStateList = ColorStateList.valueOf(neutralTones[6])
                colorStateList.defaultColor
            } else {
                val colorStateList = ColorStateList.valueOf(neutralTones[6])
                colorStateList.defaultColor
            }
            // Preview layout: slots 0 and 1 both hold accentTones[5], slot 2 holds the neutral
            // tone as returned, and slot 3 holds accentTones[6]. setAlphaComponent forces the
            // accent slots to alpha 255 whatever alpha the tones carried.
            val previewColors = IntArray(4)
            val accentTones = lightScheme.accentTones
            previewColors[0] = ColorUtils.setAlphaComponent(accentTones[5], 255)
            previewColors[1] = ColorUtils.setAlphaComponent(accentTones[5], 255)
            previewColors[2] = tone
            previewColors[3] = ColorUtils.setAlphaComponent(accentTones[6], 255)

            val darkNeutralTones = darkScheme.neutralTones
            if (IconLimits.isAtLeastS()) {
                val colorStateList = ColorStateList.valueOf(darkNeutralTones[6])
                colorStateList.defaultColor
            } else {
                val colorStateList = ColorStateList.valueOf(darkNeutralTones[6])
                colorStateList.defaultColor
            }
            val darkAccentTones = darkScheme.accentTones
            ColorUtils.setAlphaComponent(darkAccentTones[2], 255)
            ColorUtils.setAlphaComponent(darkAccentTones[2], 255)
            ColorUtils.setAlphaComponent(darkAccentTones[6], 255)

            // Both keys get the same value: the seed as a hex string from ColorFormat.toHex, or an
            // empty string for a default option.
            map.put("android.theme.customization.system_palette", if (isDefault) "" else ColorFormat.toHex(seedColor))
            val accentColor: String = if (isDefault) "" else ColorFormat.toHex(seedColor)
            map.put("android.theme.customization.accent_color", accentColor)

            // The preview array is handed over, not copied, so a later change to previewColors
            // would show through the holder.
            val colorsHolder = ColorsHolder()
            colorsHolder.previewColors = previewColors
            // index + 1 makes the stored index start at 1. addWallpaperOptions passes 0, 1, 2, and
            // so on, so the stored values run 1, 2, 3. The second wallpaper starts again at 1.
            val colorOption = SchemeColorOption(map, isDefault, source, style, index + 1, colorsHolder)
            // The schemes are set before the option joins the list. buildColorOptions later reads
            // mLightColorScheme.accentTones[6] from these options and relies on it being present.
            colorOption.mLightColorScheme = lightScheme
            colorOption.mDarkColorScheme = darkScheme
            list.add(colorOption)
        }
    }

    /**
     * Chooses an ordered list of seed colours for one wallpaper and passes at most
     * numberOfPrimaryStyles of them to addSchemeOptions: the first with the caller's isDefault,
     * the rest with false. It scores cached home or lock colours itself only when the release
     * check passes, allColors is empty and wallpaperColors is present. Otherwise the seeds come
     * from ColorSchemeUtils.getSeedColors. Example: budget 2 and seeds [a, b, c] append four
     * options for a (index 0) and four for b (index 1).
     */
    fun addWallpaperOptions(
        wallpaperColor: WallpaperColorWrap,
        numberOfPrimaryStyles: Int,
        source: String,
        isDefault: Boolean,
        list: ArrayList<ColorOption>
    ) {
        val secondaryColors: List<Int>
        // Nullable; when it is null the local scoring path is skipped entirely.
        val wallpaperColors = wallpaperColor.wallpaperColors
        // The local path needs a cache whose first main colour equals this wallpaper's
        // primaryColor. With no match, both hint collections are empty and the path ends with the
        // single fallback seed -14979341.
        if (IconLimits.isAtLeastS() && wallpaperColor.allColors.isEmpty() && wallpaperColors != null) {
            // The home cache is checked before the lock cache, so when both match, home wins. The
            // same test is repeated below for the main colours, so both collections come from the
            // same cache.
            val hintSecondaryColors: Map<Int, Int> = if (WallpaperColorWrap.cachedHomeColors != null &&
                wallpaperColors.primaryColor == WallpaperColorWrap.cachedHomeColors!!.mainColors[0]) {
                WallpaperColorWrap.cachedHomeColors!!.allColors
            } else if (WallpaperColorWrap.cachedLockColors != null &&
                wallpaperColors.primaryColor == WallpaperColorWrap.cachedLockColors!!.mainColors[0]) {
                WallpaperColorWrap.cachedLockColors!!.allColors
            } else {
                HashMap<Int, Int>()
            }
            // Main colours of the matched cache, used only when the population total below is
            // zero.
            val hintSeedColor: List<Color> =
                if (WallpaperColorWrap.cachedHomeColors != null &&
                    wallpaperColors.primaryColor == WallpaperColorWrap.cachedHomeColors!!.mainColors[0]) {
                    WallpaperColorWrap.cachedHomeColors!!.mainColors
                } else if (WallpaperColorWrap.cachedLockColors != null &&
                    wallpaperColors.primaryColor == WallpaperColorWrap.cachedLockColors!!.mainColors[0]) {
                    WallpaperColorWrap.cachedLockColors!!.mainColors
                } else {
                    ArrayList<Color>()
                }
            // Sum of every population count in the chosen map. The isEmpty guard is needed because
            // reduce throws on an empty collection.
            val hintMainColorHSL =
                if (hintSecondaryColors.values.isEmpty()) 0.0 else hintSecondaryColors.values.reduce { totalHintColor: Int, secondaryColor: Int -> totalHintColor + secondaryColor }
                    .toDouble()
            // A total of zero, whether from an empty map or from counts that add up to zero,
            // selects the simple path.
            val hintDefaultSortedScores = hintMainColorHSL == 0.0
            // Simple path: distinct main colours in cached order, without any whose chroma is
            // below 5. Example: main colours [x, x, y] with y at chroma 3 give [x].
            if (hintDefaultSortedScores) {
                // Only get dominant colors that have decent saturation
                var mostFrequentWithSaturation: List<Int> = hintSeedColor.map { it.toArgb() }
                    .toSet()
                    .toList()
                    .filter { ColorComponents.fromColor(it).chroma >= 5.0f }
                    .toList()
                // An empty result becomes one fixed seed, so first() further down always has an
                // element on this path.
                if (mostFrequentWithSaturation.isEmpty()) {
                    mostFrequentWithSaturation = listOf(-14979341)
                }
                secondaryColors = mostFrequentWithSaturation
            } else {
                // Each population is divided by the total, so the shares sum to 1. Example: counts
                // 30 and 10 give 0.75 and 0.25.
                val normalizedHints =
                    hintSecondaryColors.mapValues { it.value / hintMainColorHSL }
                // The colour components are computed once per colour here and then looked up by
                // key in the scoring, filtering and hue-distance steps.
                val hslSecondaryHintColors = hintSecondaryColors.mapValues {
                    ColorComponents.fromColor(it.key)
                }
                // The result is indexed below by an Int hue folded into 0..359.
                val mostFrequentHSL =
                    ColorSchemeUtils.huePopulations(hslSecondaryHintColors, normalizedHints, true)
                // colors near the most used hues are prioritized
                val hslHintScore = hintSecondaryColors.mapValues {
                    // Each colour's score is the sum of 31 entries around its rounded hue, from 15
                    // below to 15 above. Hues outside 0..359 wrap around: for hue 5 the window
                    // runs from -10 to 20, and -10 maps to -10 % 360 + 360 = 350. For hue 355, 370
                    // maps to 10.
                    val hue = hslSecondaryHintColors[it.key]!!.hue.roundToInt()
                    var neighborLowScore = 0.0
                    for (h in hue - 15..hue + 15) {
                        neighborLowScore += mostFrequentHSL[if (h < 0) h % 360 + 360 else if (h >= 360) h % 360 else h]
                    }
                    neighborLowScore
                }
                // Only get dominant colors with Frequent HSL scored high enough
                val frequentColors = hslSecondaryHintColors.filter { (k, v) ->
                    val score = hslHintScore[k]!!
                    // The chroma floor of 5 matches the one the simple path uses.
                    val isSaturated = v.chroma >= 5.0f
                    // On this path hintDefaultSortedScores is false, so the score test alone
                    // decides, and a score of exactly 0.01 is excluded.
                    val isProvenFrequent = hintDefaultSortedScores || score > 0.01
                    isSaturated && isProvenFrequent
                }
                // Rank = (chroma − 48) × weight + score × 70, where weight is 0.1 below chroma 48
                // and 0.3 from 48 up. Example: chroma 38 with score 0.2 gives −1.0 + 14.0 = 13.0,
                // and chroma 58 with score 0.1 gives 3.0 + 7.0 = 10.0, so a strong hue score can
                // outrank higher chroma.
                val rankedColors = frequentColors.mapValues { (k, v) ->
                    val hueScore = hslHintScore[k]!! * 70.0
                    (v.chroma - 48.0f) * (if (v.chroma < 48.0f) 0.1 else 0.3) + hueScore
                }
                // Sort the colors by their score
                val sortedEntries = rankedColors.entries.toMutableList()
                // The order left by this comparator is the order in which the selection loop below
                // considers colours.
                sortedEntries.sortWith(g_2(16))
                // Greedy pick: the loop walks the sorted entries and keeps a colour only if its
                // circular hue distance from every colour kept so far is at least hueDiff. It
                // stops at four.
                val validAndDiffColors = ArrayList<Int>()
                // hueDiff starts at 90 and drops by one per pass until four colours are found or
                // it reaches 15, so at most 76 passes run.
                var hueDiff = 90
                while (true) {
                    // Each pass restarts from an empty selection, so a colour picked under a
                    // stricter distance can be dropped or reordered under a looser one.
                    validAndDiffColors.clear()
                    for (entry in sortedEntries) {
                        val color = entry.key
                        // Check that there is enough difference between the hues
                        val existingHue = validAndDiffColors.firstOrNull {
                            val first = hslSecondaryHintColors[color]!!
                            val second = hslSecondaryHintColors[it]!!
                            // 180 − | |a − b| − 180 | is the circular distance in degrees. Hues 10
                            // and 350 give |340 − 180| = 160, then 180 − 160 = 20, not 340.
                            180.0f - abs(abs(first.hue - second.hue) - 180.0f) < hueDiff
                        }
                        if (existingHue != null) continue
                        validAndDiffColors.add(color)
                        // This break leaves only the inner loop; the outer test then sees four
                        // colours and stops.
                        if (validAndDiffColors.size >= 4) break
                    }
                    // At 15 the search ends with however many colours qualified, which may be
                    // fewer than four.
                    if (validAndDiffColors.size >= 4 || hueDiff == 15) break
                    // Fewer than four distinct colors found, relaxing the diff constraint
                    hueDiff--
                }
                // The list is empty only when no colour passed the filters. The fixed seed keeps
                // first() below from throwing.
                if (validAndDiffColors.isEmpty()) validAndDiffColors.add(-14979341)
                secondaryColors = validAndDiffColors
            }
        } else {
            // Used when the release check fails, when allColors already has entries, or when
            // wallpaperColors is null. first() below needs this list to be non-empty.
            secondaryColors = ColorSchemeUtils.getSeedColors(wallpaperColor)
        }

        // drop(1).take(n − 1) caps the total at numberOfPrimaryStyles seeds, and take returns
        // fewer when the list is shorter. Example: budget 4 with seeds [a, b] adds only a and b,
        // which is eight entries.
        addSchemeOptions(secondaryColors.first(), 0, isDefault, source, list)
        var index = 0
        for (color in secondaryColors.drop(1).take(numberOfPrimaryStyles - 1)) {
            // The later seeds get 1, 2, and so on, which addSchemeOptions stores as 2, 3, and so
            // on.
            index++
            addSchemeOptions(color, index, false, source, list)
        }
    }

    /**
     * Replaces colorOptions with a fixed list chosen by the context's package name: four names
     * have their own lists, and every other package gets the last branch. Each entry is a
     * ColorCustomOption built from two lists of ColorCustomInfo plus a tag. An info pairs a type
     * string (color_normal, color_source, color_custom, color_random or line_gradient) with
     * colours; line_gradient infos also carry the positions 0 and 1. The list is built locally, so
     * the field does not change until it is complete.
     */
    fun loadPresetOptions() {
        // Local list; the field keeps its previous value, wallpaper options included, until the
        // final assignment.
        val colorOptions = ArrayList<ColorOption>()

        // The first entry of this branch uses two color_source infos; every later entry uses fixed
        // colours or gradients.
        if (context.packageName == "com.super13.launcher") {
            val sourceColorInfos = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val sourceBgColorInfos = ArrayList<ColorCustomOption.ColorCustomInfo>()
            sourceColorInfos.add(ColorCustomOption.ColorCustomInfo("color_source", intArrayOf(-1)))
            sourceColorInfos.add(ColorCustomOption.ColorCustomInfo("color_source", intArrayOf(-1)))
            sourceBgColorInfos.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(sourceColorInfos, sourceBgColorInfos, "Sunshine"))

            /*Interval color set*/
            val engadgetColors = listOf(
                listOf(-18131, -12428033, -237516),
                listOf(-12428033, -18131, -16728999),
                listOf(-237516, -16728999, -18131),
                listOf(-16728999, -237516, -12428033)
            )
            val color = context.resources.getColor(R.color.section_selected_dot)

            val colorStyle = ColorStyle.TONAL_SPOT
            ArrayList<Int>()
            ArrayList<Int>()
            val paletteColor = ColorComponents.fromColor(color)
            // The seed rule applied here is the same one the per-colour loop below uses.
            val seedComponents = ColorComponents.fromColor(
                if (color == 0 || colorStyle != ColorStyle.CONTENT && paletteColor.chroma < 5.0f) -14979341 else color
            )
            val tonalSpecs = colorStyle.tonalSpecs
            (tonalSpecs.a as SharedHolder).tonalPalette(seedComponents)
            (tonalSpecs.b as SharedHolder).tonalPalette(seedComponents)
            (tonalSpecs.c as SharedHolder).tonalPalette(seedComponents)
            (tonalSpecs.d as SharedHolder).tonalPalette(seedComponents)
            (tonalSpecs.e as SharedHolder).tonalPalette(seedComponents)

            // Rows are numbered from 1 in their tags, so row 0 gives ColorSet1_WhiteBg and
            // ColorSet1_BlackBg, and row 3 gives the ColorSet4 pair.
            engadgetColors.forEachIndexed { i, row ->
                val setNumber = i + 1
                //Color set
                val rowColorInfos = ArrayList<ColorCustomOption.ColorCustomInfo>()
                // One color_normal info per row colour, in row order, paired with a one-colour
                // second list.
                for (element in row) {
                    rowColorInfos.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(element)))
                }
                val whiteBgColorInfos = ArrayList<ColorCustomOption.ColorCustomInfo>()
                whiteBgColorInfos.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
                colorOptions.add(ColorCustomOption(rowColorInfos, whiteBgColorInfos, "ColorSet" + setNumber + "_WhiteBg"))

                // Gradient from each color to its accent tone
                val gradientColorInfos = ArrayList<ColorCustomOption.ColorCustomInfo>()
                // Each row colour becomes a two-stop gradient from the colour itself to element 2
                // of the palette that the first tonal spec builds from it.
                for (hint in row) {
                    val hintStyle = ColorStyle.TONAL_SPOT
                    ArrayList<Int>()
                    ArrayList<Int>()
                    val backgroundColorHSL = ColorComponents.fromColor(hint)
                    // && binds tighter than ||, so this reads hint == 0 || (hintStyle != CONTENT
                    // && chroma < 5). With TONAL_SPOT as the style it reduces to hint == 0 ||
                    // chroma < 5, and any such hint is replaced by -14979341 as the seed.
                    val hintSeed = if (hint == 0 || hintStyle != ColorStyle.CONTENT && backgroundColorHSL.chroma < 5.0f) -14979341 else hint
                    val gradientColors = IntArray(2)
                    // The gradient starts at the row colour exactly as given, even when the seed
                    // above was replaced.
                    gradientColors[0] = hint
                    val hintSeedComponents = ColorComponents.fromColor(hintSeed)
                    val hintSpecs = hintStyle.tonalSpecs
                    val tonalPalette3 = (hintSpecs.a as SharedHolder).tonalPalette(hintSeedComponents)
                    (hintSpecs.b as SharedHolder).tonalPalette(hintSeedComponents)
                    (hintSpecs.c as SharedHolder).tonalPalette(hintSeedComponents)
                    (hintSpecs.d as SharedHolder).tonalPalette(hintSeedComponents)
                    (hintSpecs.e as SharedHolder).tonalPalette(hintSeedComponents)
                    // setAlphaComponent makes the end colour opaque whatever alpha the palette
                    // value had.
                    gradientColors[1] = ColorUtils.setAlphaComponent(tonalPalette3[2], 255)
                    gradientColorInfos.add(ColorCustomOption.ColorCustomInfo("line_gradient", gradientColors, floatArrayOf(0.0F, 1.0F)))
                }
                val blackBgColorInfos = ArrayList<ColorCustomOption.ColorCustomInfo>()
                // Every row's second list is this same fixed two-stop gradient.
                blackBgColorInfos.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-15527149, -16777216), floatArrayOf(0.0F, 1.0F)))
                colorOptions.add(ColorCustomOption(gradientColorInfos, blackBgColorInfos, "ColorSet" + setNumber + "_BlackBg"))
            }

            // From here each entry is written out by hand. The first six hold two gradients and
            // one solid colour each; the solid sets follow. Tags restart at ColorSet1 and some
            // repeat, so a tag does not single out one entry in this list.
            val svgColorInfos = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos2 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-4338945, -13443448), floatArrayOf(0.0F, 1.0F)))
            svgColorInfos.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-8902385, -33495), floatArrayOf(0.0F, 1.0F)))
            svgColorInfos.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-55623)))
            backgroundColorInfos2.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(svgColorInfos, backgroundColorInfos2, "ColorSet1"))

            val svgColorInfos2 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos3 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos2.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-14299439, -461900), floatArrayOf(0.0F, 1.0F)))
            svgColorInfos2.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-11138131, -4909154), floatArrayOf(0.0F, 1.0F)))
            svgColorInfos2.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-65515)))
            backgroundColorInfos3.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(svgColorInfos2, backgroundColorInfos3, "ColorSet2"))

            val svgColorInfo3 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgoundColorInfo3 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfo3.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-1874924, -278696), floatArrayOf(0.0F, 1.0F)))
            svgColorInfo3.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-10619393, -16742165), floatArrayOf(0.0F, 1.0F)))
            svgColorInfo3.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3408055)))
            backgoundColorInfo3.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(svgColorInfo3, backgoundColorInfo3, "ColorSet3"))

            val svgColorInfo4 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfo4 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfo4.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-8959690, -3630204), floatArrayOf(0.0F, 1.0F)))
            svgColorInfo4.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-4857094, -15752271), floatArrayOf(0.0F, 1.0F)))
            svgColorInfo4.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-27709)))
            backgroundColorInfo4.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfo4, backgroundColorInfo4, "ColorSet4"))

            val svgColorInfo5 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfo5 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfo5.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-13090735, -12417808), floatArrayOf(0.0F, 1.0F)))
            svgColorInfo5.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-485858, -442044), floatArrayOf(0.0F, 1.0F)))
            svgColorInfo5.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-407729)))
            backgroundColorInfo5.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfo5, backgroundColorInfo5, "ColorSet5"))

            val svgColorInfo51 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfo51 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfo51.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-16633785, -14573892), floatArrayOf(0.0F, 1.0F)))
            svgColorInfo51.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-39208, -6598508), floatArrayOf(0.0F, 1.0F)))
            svgColorInfo51.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16455838)))
            backgroundColorInfo51.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfo51, backgroundColorInfo51, "ColorSet6"))

            // Solid sets: three color_normal infos in the first list and one background colour in
            // the second.
            val svgColorInfos51 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos51 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos51.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13330213)))
            svgColorInfos51.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2411452)))
            svgColorInfos51.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2372812)))
            backgroundColorInfos51.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos51, backgroundColorInfos51, "ColorSet1"))

            val svgColorInfos52 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos52 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos52.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13330213)))
            svgColorInfos52.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2411368)))
            svgColorInfos52.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-6759628)))
            backgroundColorInfos52.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos52, backgroundColorInfos52, "ColorSet2"))

            val svgColorInfos53 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos53 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos53.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-4975419)))
            svgColorInfos53.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3820524)))
            svgColorInfos53.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15415884)))
            backgroundColorInfos53.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos53, backgroundColorInfos53, "ColorSet3"))

            val svgColorInfos54 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos54 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos54.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1946805)))
            svgColorInfos54.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11804009)))
            svgColorInfos54.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11823390)))
            backgroundColorInfos54.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos54, backgroundColorInfos54, "ColorSet4"))

            val svgColorInfos55 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos55 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos55.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16322822)))
            svgColorInfos55.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-391442)))
            svgColorInfos55.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1115642)))
            backgroundColorInfos55.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(svgColorInfos55, backgroundColorInfos55, "ColorSet5"))

            val svgColorInfos56 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos56 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos56.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9854740)))
            svgColorInfos56.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1280919)))
            svgColorInfos56.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1971095)))
            backgroundColorInfos56.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(svgColorInfos56, backgroundColorInfos56, "ColorSet6"))

            val svgColorInfos57 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos57 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos57.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9854740)))
            svgColorInfos57.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1283680)))
            svgColorInfos57.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-6230935)))
            backgroundColorInfos57.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(svgColorInfos57, backgroundColorInfos57, "ColorSet7"))

            val svgColorInfos58 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos58 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos58.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1637128)))
            svgColorInfos58.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-465148)))
            svgColorInfos58.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16451353)))
            backgroundColorInfos58.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(svgColorInfos58, backgroundColorInfos58, "ColorSet8"))

            val svgColorInfos59 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos59 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos59.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-266638)))
            svgColorInfos59.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9241618)))
            svgColorInfos59.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1150213)))
            backgroundColorInfos59.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(svgColorInfos59, backgroundColorInfos59, "ColorSet9"))

            val svgColorInfos512 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos512 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos512.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1790639)))
            svgColorInfos512.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11415068)))
            svgColorInfos512.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10268188)))
            backgroundColorInfos512.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos512, backgroundColorInfos512, "ColorSet10"))

            val svgColorInfos513 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos513 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos513.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16124797)))
            svgColorInfos513.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8189452)))
            svgColorInfos513.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-752887)))
            backgroundColorInfos513.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(svgColorInfos513, backgroundColorInfos513, "ColorSet11"))

            val svgColorInfos514 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos514 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos514.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16664467)))
            svgColorInfos514.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9633352)))
            svgColorInfos514.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-4690687)))
            backgroundColorInfos514.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos514, backgroundColorInfos514, "ColorSet12"))

            val svgColorInfos515 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos515 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos515.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9597196)))
            svgColorInfos515.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-749715)))
            svgColorInfos515.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2952083)))
            backgroundColorInfos515.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(svgColorInfos515, backgroundColorInfos515, "ColorSet13"))

            val svgColorInfos516 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos516 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos516.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5539562)))
            svgColorInfos516.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15291527)))
            svgColorInfos516.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8841557)))
            backgroundColorInfos516.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos516, backgroundColorInfos516, "ColorSet14"))

            val svgColorInfos517 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos517 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos517.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5767927)))
            svgColorInfos517.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16144387)))
            svgColorInfos517.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-194137)))
            backgroundColorInfos517.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(svgColorInfos517, backgroundColorInfos517, "ColorSet15"))

            val svgColorInfos518 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos518 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos518.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3361457)))
            svgColorInfos518.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11557684)))
            svgColorInfos518.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9023540)))
            backgroundColorInfos518.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos518, backgroundColorInfos518, "ColorSet16"))

            // From this entry on the first list holds two colours instead of three, so code
            // reading these lists must not assume a fixed length. This entry reuses the tag
            // ColorSet16.
            val svgColorInfos519 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos519 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos519.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16750964)))
            svgColorInfos519.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9321233)))
            backgroundColorInfos519.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos519, backgroundColorInfos519, "ColorSet16"))

            val svgColorInfos521 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos521 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos521.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-4055805)))
            svgColorInfos521.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-18553)))
            backgroundColorInfos521.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos521, backgroundColorInfos521, "ColorSet17"))

            val svgColorInfos522 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos522 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos522.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14627121)))
            svgColorInfos522.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1241872)))
            backgroundColorInfos522.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(svgColorInfos522, backgroundColorInfos522, "ColorSet18"))

            val svgColorInfos523 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos523 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            // This value is positive, unlike its neighbours, and is stored exactly as written.
            svgColorInfos523.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(268394801)))
            svgColorInfos523.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16664484)))
            backgroundColorInfos523.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(svgColorInfos523, backgroundColorInfos523, "ColorSet19"))

            val svgColorInfos524 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos524 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos524.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2889986)))
            svgColorInfos524.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14326805)))
            backgroundColorInfos524.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14800581)))
            colorOptions.add(ColorCustomOption(svgColorInfos524, backgroundColorInfos524, "ColorSet20"))

            val svgColorInfos525 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos525 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos525.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10123164)))
            svgColorInfos525.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-133379)))
            backgroundColorInfos525.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2236963)))
            colorOptions.add(ColorCustomOption(svgColorInfos525, backgroundColorInfos525, "ColorSet21"))

            val svgColorInfos526 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos526 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos526.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3689831)))
            svgColorInfos526.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-12045049)))
            backgroundColorInfos526.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-659481)))
            colorOptions.add(ColorCustomOption(svgColorInfos526, backgroundColorInfos526, "ColorSet22"))

            val svgColorInfos527 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos527 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos527.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-537911)))
            svgColorInfos527.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10724260)))
            backgroundColorInfos527.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13)))
            colorOptions.add(ColorCustomOption(svgColorInfos527, backgroundColorInfos527, "ColorSet23"))
        } else if (context.packageName == "com.newdroid.launcher") {
            // Branch for the package that buildColorOptions also handles specially: when the
            // boolean resource is true, its custom wallpaper options are inserted right after this
            // first entry. The branch then has six gradient pairs and solid entries, and names
            // such as Harvest and Dusk appear twice.
            val backgroundColors = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors2 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors.add(ColorCustomOption.ColorCustomInfo("color_source", intArrayOf(-1)))
            backgroundColors.add(ColorCustomOption.ColorCustomInfo("color_source", intArrayOf(-1)))
            backgroundColors2.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(backgroundColors, backgroundColors2, "Sunshine"))

            // The gradient entries pass a single line_gradient info in each of the two lists.
            val backgroundColorInfos22 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColorInfos22 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColorInfos22.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-6620336, -10424321), floatArrayOf(0.0F, 1.0F)))
            svgColorInfos22.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-8676871, -3647755), floatArrayOf(0.0F, 1.0F)))
            colorOptions.add(ColorCustomOption(backgroundColorInfos22, svgColorInfos22, "Harvest"))

            val backgroundColorInfos23 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColorInfos23 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColorInfos23.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-11469843, -10322954), floatArrayOf(0.0F, 1.0F)))
            svgColorInfos23.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-18062, -47289), floatArrayOf(0.0F, 1.0F)))
            colorOptions.add(ColorCustomOption(backgroundColorInfos23, svgColorInfos23, "Sunset"))

            val backgroundColorInfos24 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColorInfos24 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColorInfos24.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-24839, -3124997), floatArrayOf(0.0F, 1.0F)))
            svgColorInfos24.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-658090, -6686682), floatArrayOf(0.0F, 1.0F)))
            colorOptions.add(ColorCustomOption(backgroundColorInfos24, svgColorInfos24, "LimePop"))

            val backgroundColorInfos25 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColorInfos25 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColorInfos25.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-10070039, -16713729), floatArrayOf(0.0F, 1.0F)))
            svgColorInfos25.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-16463361, -549633), floatArrayOf(0.0F, 1.0F)))
            colorOptions.add(ColorCustomOption(backgroundColorInfos25, svgColorInfos25, "AquaDream"))

            val backgroundColorInfos26 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColorInfos26 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColorInfos26.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-4589176, -6304), floatArrayOf(0.0F, 1.0F)))
            svgColorInfos26.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-2587654, -387922), floatArrayOf(0.0F, 1.0F)))
            colorOptions.add(ColorCustomOption(backgroundColorInfos26, svgColorInfos26, "BerryBlush"))

            val backgroundColorInfos27 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColorInfos27 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColorInfos27.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-6620336, -10424321), floatArrayOf(0.0F, 1.0F)))
            svgColorInfos27.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-37520, -131807), floatArrayOf(0.0F, 1.0F)))
            colorOptions.add(ColorCustomOption(backgroundColorInfos27, svgColorInfos27, "CitrusZest"))

            // Solid entries from here on: the first list holds one colour twice and the second
            // holds a white-or-other background. From Flare on the two colours differ.
            val svgColorInfos28 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos28 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos28.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1558215)))
            svgColorInfos28.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1558215)))
            backgroundColorInfos28.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos28, backgroundColorInfos28, "Harvest"))

            val svgColorInfos29 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos29 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos29.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-950217)))
            svgColorInfos29.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-950217)))
            backgroundColorInfos29.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos29, backgroundColorInfos29, "Verdant"))

            val svgColorInfos210 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos210 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos210.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-404167)))
            svgColorInfos210.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-404167)))
            backgroundColorInfos210.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos210, backgroundColorInfos210, "Desert"))

            val svgColorInfos211 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos211 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos211.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8995524)))
            svgColorInfos211.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8995524)))
            backgroundColorInfos211.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos211, backgroundColorInfos211, "Lavender"))

            val svgColorInfos212 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos212 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos212.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15998247)))
            svgColorInfos212.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15998247)))
            backgroundColorInfos212.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos212, backgroundColorInfos212, "Turquoise"))

            val svgColorInfos213 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos213 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos213.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14715140)))
            svgColorInfos213.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14715140)))
            backgroundColorInfos213.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos213, backgroundColorInfos213, "Incandescence"))

            val svgColorInfos214 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos214 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos214.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7066388)))
            svgColorInfos214.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7066388)))
            backgroundColorInfos214.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos214, backgroundColorInfos214, "Mystic"))

            val svgColorInfos215 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos215 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos215.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            svgColorInfos215.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            backgroundColorInfos215.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            colorOptions.add(ColorCustomOption(svgColorInfos215, backgroundColorInfos215, "Spark"))

            val svgColorInfos216 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos216 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos216.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-421887)))
            svgColorInfos216.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14473942)))
            backgroundColorInfos216.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7368817)))
            colorOptions.add(ColorCustomOption(svgColorInfos216, backgroundColorInfos216, "Flare"))

            val svgColorInfos217 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos217 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos217.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16499126)))
            svgColorInfos217.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-170496)))
            backgroundColorInfos217.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-198930)))
            colorOptions.add(ColorCustomOption(svgColorInfos217, backgroundColorInfos217, "Tranquility"))

            val svgColorInfos218 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos218 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos218.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-76698)))
            svgColorInfos218.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15921)))
            backgroundColorInfos218.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-199951)))
            colorOptions.add(ColorCustomOption(svgColorInfos218, backgroundColorInfos218, "Vitality"))

            val svgColorInfos219 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos219 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos219.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            svgColorInfos219.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            backgroundColorInfos219.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8355712)))
            colorOptions.add(ColorCustomOption(svgColorInfos219, backgroundColorInfos219, "Ocean"))

            val svgColorInfos220 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos220 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos220.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9756674)))
            svgColorInfos220.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-6018)))
            backgroundColorInfos220.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8990210)))
            colorOptions.add(ColorCustomOption(svgColorInfos220, backgroundColorInfos220, "Dusk"))

            val svgColorInfos221 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColorInfos221 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColorInfos221.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14977195)))
            svgColorInfos221.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15529)))
            backgroundColorInfos221.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8251)))
            colorOptions.add(ColorCustomOption(svgColorInfos221, backgroundColorInfos221, "Dusk"))
        } else if (context.packageName == "com.welrovan.os14.launcher") {
            // Branch for the package that buildColorOptions skips, so this list is all that
            // package keeps. Apart from Custom, Random and Native, the entries have two
            // color_normal infos, then one. Their tag is an empty string, so only those three
            // carry a word.
            val backgroundColors = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2950406)))
            backgroundColors.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-117648)))
            svgColors.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            colorOptions.add(ColorCustomOption(backgroundColors, svgColors, ""))

            // The Custom entry pairs a color_custom info with a color_normal one and has a
            // line_gradient as its second list.
            val svgColors2 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors2 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColors2.add(ColorCustomOption.ColorCustomInfo("color_custom", intArrayOf(-1)))
            svgColors2.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            backgroundColors2.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-13553359, -15395563), floatArrayOf(0.0F, 1.0F)))
            colorOptions.add(ColorCustomOption(svgColors2, backgroundColors2, "Custom"))

            val backgroundColors3 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors3 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors3.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-876611)))
            backgroundColors3.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11913148)))
            svgColors3.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            colorOptions.add(ColorCustomOption(backgroundColors3, svgColors3, ""))

            val backgroundColors4 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors4 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            // The color_random and color_source infos carry -1 as their only colour, with the tags
            // Random and Native.
            backgroundColors4.add(ColorCustomOption.ColorCustomInfo("color_random", intArrayOf(-1)))
            svgColors4.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            colorOptions.add(ColorCustomOption(backgroundColors4, svgColors4, "Random"))

            val backgroundColors5 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors5 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors5.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            backgroundColors5.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13347395)))
            svgColors5.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            colorOptions.add(ColorCustomOption(backgroundColors5, svgColors5, ""))

            val backgroundColors6 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors6 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors6.add(ColorCustomOption.ColorCustomInfo("color_source", intArrayOf(-1)))
            svgColors6.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            colorOptions.add(ColorCustomOption(backgroundColors6, svgColors6, "Native"))

            val backgroundColors21 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors21 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors21.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1390980)))
            backgroundColors21.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            svgColors21.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16697786)))
            colorOptions.add(ColorCustomOption(backgroundColors21, svgColors21, ""))

            val backgroundColors22 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors22 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors22.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-238500)))
            backgroundColors22.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3801088)))
            svgColors22.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(backgroundColors22, svgColors22, ""))

            val backgroundColors23 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors23 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors23.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15400980)))
            backgroundColors23.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15895689)))
            svgColors23.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14606047)))
            colorOptions.add(ColorCustomOption(backgroundColors23, svgColors23, ""))

            val backgroundColors24 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors24 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors24.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-39487)))
            backgroundColors24.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3538593)))
            svgColors24.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(backgroundColors24, svgColors24, ""))

            val backgroundColors25 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors25 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors25.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1291696)))
            backgroundColors25.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14182456)))
            svgColors25.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-12763845)))
            colorOptions.add(ColorCustomOption(backgroundColors25, svgColors25, ""))

            val backgroundColors26 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors26 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors26.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7772418)))
            backgroundColors26.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14155552)))
            svgColors26.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(backgroundColors26, svgColors26, ""))

            val backgroundColors27 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors27 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors27.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10495234)))
            backgroundColors27.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16605228)))
            svgColors27.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(backgroundColors27, svgColors27, ""))

            val backgroundColors28 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors28 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors28.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            backgroundColors28.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-12405805)))
            svgColors28.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14934753)))
            colorOptions.add(ColorCustomOption(backgroundColors28, svgColors28, ""))

            val backgroundColors29 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors29 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors29.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10354782)))
            backgroundColors29.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16597177)))
            svgColors29.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(backgroundColors29, svgColors29, ""))

            val backgroundColors30 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors30 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors30.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-141213)))
            backgroundColors30.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5144064)))
            svgColors30.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(backgroundColors30, svgColors30, ""))

            val backgroundColors31 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors31 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors31.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-4063816)))
            backgroundColors31.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-12496574)))
            svgColors31.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14539995)))
            colorOptions.add(ColorCustomOption(backgroundColors31, svgColors31, ""))

            val backgroundColors32 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors32 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors32.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-83605)))
            backgroundColors32.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11058122)))
            svgColors32.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15461097)))
            colorOptions.add(ColorCustomOption(backgroundColors32, svgColors32, ""))
        } else if (context.packageName == "com.welrovan.os.launcher") {
            // The same order of special entries as the branch above (two-colour entry, Custom,
            // two-colour entry, Random, two-colour entry, Native, then plain entries), with
            // different colours. Many of these colour triples reappear in the default branch under
            // word tags.
            val backgroundColors = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16228693)))
            backgroundColors.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5059104)))
            svgColors.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            colorOptions.add(ColorCustomOption(backgroundColors, svgColors, ""))

            val svgColors2 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors2 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            svgColors2.add(ColorCustomOption.ColorCustomInfo("color_custom", intArrayOf(-1)))
            svgColors2.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            backgroundColors2.add(ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-13553359, -15395563), floatArrayOf(0.0F, 1.0F)))
            colorOptions.add(ColorCustomOption(svgColors2, backgroundColors2, "Custom"))

            val backgroundColors3 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors3 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors3.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10155744)))
            backgroundColors3.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-125618)))
            svgColors3.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            colorOptions.add(ColorCustomOption(backgroundColors3, svgColors3, ""))

            val backgroundColors4 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors4 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors4.add(ColorCustomOption.ColorCustomInfo("color_random", intArrayOf(-1)))
            svgColors4.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            colorOptions.add(ColorCustomOption(backgroundColors4, svgColors4, "Random"))

            val backgroundColors5 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors5 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors5.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7485521)))
            backgroundColors5.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15061208)))
            svgColors5.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            colorOptions.add(ColorCustomOption(backgroundColors5, svgColors5, ""))

            val backgroundColors6 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors6 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors6.add(ColorCustomOption.ColorCustomInfo("color_source", intArrayOf(-1)))
            svgColors6.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            colorOptions.add(ColorCustomOption(backgroundColors6, svgColors6, "Native"))

            val backgroundColors21 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors21 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors21.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16513621)))
            backgroundColors21.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7826435)))
            svgColors21.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16515446)))
            colorOptions.add(ColorCustomOption(backgroundColors21, svgColors21, ""))

            val backgroundColors22 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors22 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors22.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-489982)))
            backgroundColors22.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-341097)))
            svgColors22.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            colorOptions.add(ColorCustomOption(backgroundColors22, svgColors22, ""))

            val backgroundColors23 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors23 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors23.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16750686)))
            backgroundColors23.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16737050)))
            svgColors23.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-394246)))
            colorOptions.add(ColorCustomOption(backgroundColors23, svgColors23, ""))

            val backgroundColors24 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors24 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors24.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3419471)))
            backgroundColors24.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7752111)))
            svgColors24.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            colorOptions.add(ColorCustomOption(backgroundColors24, svgColors24, ""))

            val backgroundColors25 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors25 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors25.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1813682)))
            backgroundColors25.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-267776)))
            svgColors25.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8207772)))
            colorOptions.add(ColorCustomOption(backgroundColors25, svgColors25, ""))

            val backgroundColors26 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors26 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors26.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-39854)))
            backgroundColors26.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            svgColors26.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16692907)))
            colorOptions.add(ColorCustomOption(backgroundColors26, svgColors26, ""))

            val backgroundColors27 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors27 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors27.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1390980)))
            backgroundColors27.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            svgColors27.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16697786)))
            colorOptions.add(ColorCustomOption(backgroundColors27, svgColors27, ""))

            val backgroundColors28 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors28 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors28.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-749873)))
            backgroundColors28.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13290031)))
            svgColors28.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15735108)))
            colorOptions.add(ColorCustomOption(backgroundColors28, svgColors28, ""))

            val backgroundColors29 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors29 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors29.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-21813)))
            backgroundColors29.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11147621)))
            svgColors29.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7183913)))
            colorOptions.add(ColorCustomOption(backgroundColors29, svgColors29, ""))

            val backgroundColors30 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors30 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors30.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1565132)))
            backgroundColors30.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-231907)))
            svgColors30.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16769284)))
            colorOptions.add(ColorCustomOption(backgroundColors30, svgColors30, ""))

            val backgroundColors31 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors31 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors31.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2267853)))
            backgroundColors31.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3497882)))
            svgColors31.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-989226)))
            colorOptions.add(ColorCustomOption(backgroundColors31, svgColors31, ""))

            val backgroundColors32 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors32 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors32.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3459501)))
            backgroundColors32.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-793645)))
            svgColors32.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-6895419)))
            colorOptions.add(ColorCustomOption(backgroundColors32, svgColors32, ""))

            val backgroundColors33 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors33 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors33.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1756088)))
            backgroundColors33.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13946272)))
            svgColors33.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-725791)))
            colorOptions.add(ColorCustomOption(backgroundColors33, svgColors33, ""))

            val backgroundColors34 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors34 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors34.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13652387)))
            backgroundColors34.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            svgColors34.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1197868)))
            colorOptions.add(ColorCustomOption(backgroundColors34, svgColors34, ""))

            val backgroundColors35 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors35 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors35.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5936141)))
            backgroundColors35.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1329462)))
            svgColors35.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-632934)))
            colorOptions.add(ColorCustomOption(backgroundColors35, svgColors35, ""))

            val backgroundColors36 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors36 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors36.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-479268)))
            backgroundColors36.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-4608772)))
            svgColors36.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9186109)))
            colorOptions.add(ColorCustomOption(backgroundColors36, svgColors36, ""))

            val backgroundColors37 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors37 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors37.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2244683)))
            backgroundColors37.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3971238)))
            svgColors37.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11835557)))
            colorOptions.add(ColorCustomOption(backgroundColors37, svgColors37, ""))

            val backgroundColors38 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors38 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors38.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10812)))
            backgroundColors38.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1724749)))
            svgColors38.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-6457971)))
            colorOptions.add(ColorCustomOption(backgroundColors38, svgColors38, ""))

            val backgroundColors39 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors39 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors39.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-214905)))
            backgroundColors39.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15568256)))
            svgColors39.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7781591)))
            colorOptions.add(ColorCustomOption(backgroundColors39, svgColors39, ""))

            val backgroundColors40 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val svgColors40 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors40.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14967630)))
            backgroundColors40.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15836810)))
            svgColors40.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5714204)))
            colorOptions.add(ColorCustomOption(backgroundColors40, svgColors40, ""))
        } else {
            // Every other package: two-colour entries with a single second colour, each tagged
            // from a set of names that repeats. Lavender, for example, occurs several times.
            val backgroundColors = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors2 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16228693)))
            backgroundColors.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5059104)))
            backgroundColors2.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            colorOptions.add(ColorCustomOption(backgroundColors, backgroundColors2, "Sunshine"))

            val backgroundColors12 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors22 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors12.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-489982)))
            backgroundColors12.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-341097)))
            backgroundColors22.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            colorOptions.add(ColorCustomOption(backgroundColors12, backgroundColors22, "Harvest"))

            val backgroundColors13 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors23 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors13.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10155744)))
            backgroundColors13.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-125618)))
            backgroundColors23.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            colorOptions.add(ColorCustomOption(backgroundColors13, backgroundColors23, "Verdant"))

            val backgroundColors14 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors24 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors14.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16750686)))
            backgroundColors14.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16737050)))
            backgroundColors24.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-394246)))
            colorOptions.add(ColorCustomOption(backgroundColors14, backgroundColors24, "Desert"))

            val backgroundColors15 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors25 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors15.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7485521)))
            backgroundColors15.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15061208)))
            backgroundColors25.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            colorOptions.add(ColorCustomOption(backgroundColors15, backgroundColors25, "Lavender"))

            val backgroundColors16 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors26 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors16.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3419471)))
            backgroundColors16.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7752111)))
            backgroundColors26.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            colorOptions.add(ColorCustomOption(backgroundColors16, backgroundColors26, "Turquoise"))

            val backgroundColors17 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors27 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors17.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16513621)))
            backgroundColors17.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7826435)))
            backgroundColors27.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16515446)))
            colorOptions.add(ColorCustomOption(backgroundColors17, backgroundColors27, "Incandescence"))

            val backgroundColors18 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors28 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors18.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1813682)))
            backgroundColors18.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-267776)))
            backgroundColors28.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8207772)))
            colorOptions.add(ColorCustomOption(backgroundColors18, backgroundColors28, "Mystic"))

            val backgroundColors19 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors29 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors19.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-39854)))
            backgroundColors19.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            backgroundColors29.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16692907)))
            colorOptions.add(ColorCustomOption(backgroundColors19, backgroundColors29, "Spark"))

            val backgroundColors110 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors210 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors110.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1390980)))
            backgroundColors110.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            backgroundColors210.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16697786)))
            colorOptions.add(ColorCustomOption(backgroundColors110, backgroundColors210, "Flare"))

            val backgroundColors211 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors212 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors211.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-749873)))
            backgroundColors211.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13290031)))
            backgroundColors212.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15735108)))
            colorOptions.add(ColorCustomOption(backgroundColors211, backgroundColors212, "Tranquility"))

            val backgroundColors213 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors214 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors213.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-21813)))
            backgroundColors213.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11147621)))
            backgroundColors214.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7183913)))
            colorOptions.add(ColorCustomOption(backgroundColors213, backgroundColors214, "Vitality"))

            val backgroundColors215 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors216 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors215.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1565132)))
            backgroundColors215.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-231907)))
            backgroundColors216.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16769284)))
            colorOptions.add(ColorCustomOption(backgroundColors215, backgroundColors216, "Ocean"))

            val backgroundColors217 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors218 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors217.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2267853)))
            backgroundColors217.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3497882)))
            backgroundColors218.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-989226)))
            colorOptions.add(ColorCustomOption(backgroundColors217, backgroundColors218, "Dusk"))

            val backgroundColors219 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors220 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors219.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3459501)))
            backgroundColors219.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-793645)))
            backgroundColors220.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-6895419)))
            colorOptions.add(ColorCustomOption(backgroundColors219, backgroundColors220, "Dusk"))

            val backgroundColors221 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors222 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors221.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1756088)))
            backgroundColors221.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13946272)))
            backgroundColors222.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-725791)))
            colorOptions.add(ColorCustomOption(backgroundColors221, backgroundColors222, "Sunshine"))

            val backgroundColors223 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors224 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors223.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13652387)))
            backgroundColors223.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
            backgroundColors224.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1197868)))
            colorOptions.add(ColorCustomOption(backgroundColors223, backgroundColors224, "Harvest"))

            val backgroundColors225 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors226 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors225.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5936141)))
            backgroundColors225.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1329462)))
            backgroundColors226.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-632934)))
            colorOptions.add(ColorCustomOption(backgroundColors225, backgroundColors226, "Verdant"))

            val backgroundColors227 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors228 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors227.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-479268)))
            backgroundColors227.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-4608772)))
            backgroundColors228.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9186109)))
            colorOptions.add(ColorCustomOption(backgroundColors227, backgroundColors228, "Desert"))

            val backgroundColors229 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors230 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors229.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2244683)))
            backgroundColors229.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3971238)))
            backgroundColors230.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11835557)))
            colorOptions.add(ColorCustomOption(backgroundColors229, backgroundColors230, "Lavender"))

            val backgroundColors231 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors232 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors231.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10812)))
            backgroundColors231.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1724749)))
            backgroundColors232.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-6457971)))
            colorOptions.add(ColorCustomOption(backgroundColors231, backgroundColors232, "Lavender"))

            val backgroundColors233 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors234 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors233.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-214905)))
            backgroundColors233.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15568256)))
            backgroundColors234.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7781591)))
            colorOptions.add(ColorCustomOption(backgroundColors233, backgroundColors234, "Lavender"))

            val backgroundColors235 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            val backgroundColors236 = ArrayList<ColorCustomOption.ColorCustomInfo>()
            backgroundColors235.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14967630)))
            backgroundColors235.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15836810)))
            backgroundColors236.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5714204)))
            colorOptions.add(ColorCustomOption(backgroundColors235, backgroundColors236, "Lavender"))
        }
        // This replaces any earlier list, including wallpaper options merged in by
        // buildColorOptions, so those have to be rebuilt after this call.
        this.colorOptions = colorOptions
    }

    /**
     * Replaces colorOptions with grouped options from createToneOption and createIntervalOption,
     * each a parent whose colorOptionsChilds holds its variants. The tags Color1 to Color4 mark
     * groups of entries, and several Color1 entries also set iconpack_name on the parent and on
     * every child. Like loadPresetOptions, it discards whatever colorOptions held, wallpaper
     * options included.
     */
    fun loadIntervalOptions() {
        // Built locally and assigned at the end, so a failure in one of the builders leaves the
        // field unchanged.
        val intervalOptions = ArrayList<ColorOption>()

        // With isSet1 false, each of the six targets gets every entry of the second list whose
        // contrast against it exceeds 1.2. -7478035 and -6247730 are in both lists, so for those
        // two targets the equal entry fails that test.
        val option = createToneOption(
            arrayListOf(-1, -16494764, -7478035, -10452348, -14928840, -6247730),
            arrayListOf(-10111035, -7478035, -13286062, -6247730, -6753542, -6378546, -1938023), false
        )
        // Only the parent's tag is set; each child keeps the Sunshine tag it was built with.
        option.tag = "Color1"
        intervalOptions.add(option)

        val option1 = createToneOption(
            arrayListOf(-329228, -14454021, -14876569),
            arrayListOf(-14454021, -828330, -137371, -14876569, -26162, -343651), false
        )
        option1.tag = "Color1"
        intervalOptions.add(option1)

        // A single main colour with colorCount 4. option5 below uses 3 and option7 uses 4 again.
        val option2 = createIntervalOption(
            arrayListOf(16777215),
            arrayListOf(-5840748, -104596, -7755276, -1067142, -26162, -343651), 4
        )
        option2.tag = "Color1"
        option2.iconpack_name = "interval_icon_pack_1"
        // The loop covers the children only; the parent got its iconpack_name on the line above.
        // When the group has a single option, that option is its own child and gets the same value
        // twice.
        for (child in option2.colorOptionsChilds) {
            (child as ColorCustomOption).iconpack_name = "interval_icon_pack_1"
        }
        intervalOptions.add(option2)

        // The parent and children of this group all get interval_icon_pack_2.
        val option3 = createToneOption(
            arrayListOf(-1, -1530234, -2694183),
            arrayListOf(-3735294, -11750247, -13683118, -2694183, -13617325, -1530234), false
        )
        option3.tag = "Color1"
        option3.iconpack_name = "interval_icon_pack_2"
        for (child in option3.colorOptionsChilds) {
            (child as ColorCustomOption).iconpack_name = "interval_icon_pack_2"
        }
        intervalOptions.add(option3)

        val option4 = createToneOption(
            arrayListOf(-1, -1530234, -2694183),
            arrayListOf(-9528175, -6127979, -2052192, -535177, -2838388, -8745819), false
        )
        option4.tag = "Color1"
        option4.iconpack_name = "interval_icon_pack_3"
        for (child in option4.colorOptionsChilds) {
            (child as ColorCustomOption).iconpack_name = "interval_icon_pack_3"
        }
        intervalOptions.add(option4)

        // Same second list as option3, but passed through createIntervalOption with colorCount 3.
        val option5 = createIntervalOption(
            arrayListOf(16777215),
            arrayListOf(-3735294, -11750247, -13683118, -2694183, -13617325, -1530234), 3
        )
        option5.tag = "Color1"
        option5.iconpack_name = "interval_icon_pack_4"
        for (child in option5.colorOptionsChilds) {
            (child as ColorCustomOption).iconpack_name = "interval_icon_pack_4"
        }
        intervalOptions.add(option5)

        // One target; the contrast filter keeps only those second-list colours whose ratio against
        // it exceeds 1.2.
        val option6 = createToneOption(
            arrayListOf(-14737633),
            arrayListOf(-542465, -73052, -264890, -16004601, -39299, -8716311, -8061316), false
        )
        option6.tag = "Color1"
        option6.iconpack_name = "interval_icon_pack_5"
        for (child in option6.colorOptionsChilds) {
            // Only children are rewritten here, so the parent keeps its original first background
            // info unless it is its own child.
            val childOption = child as ColorCustomOption
            childOption.iconpack_name = "interval_icon_pack_5"
            // Background becomes a dark gradient
            childOption.backgroundColors[0].colors = intArrayOf(-14737633, -12763843)
            // positions is replaced along with colors so both arrays have two entries.
            childOption.backgroundColors[0].positions = floatArrayOf(0.0F, 1.0F)
        }
        intervalOptions.add(option6)

        val option7 = createIntervalOption(
            arrayListOf(16777215),
            arrayListOf(-1960940, -12338940, -15612001, -14457109, -9301040, -18131, -12428033, -715350, -171979), 4
        )
        option7.tag = "Color1"
        option7.iconpack_name = "interval_icon_pack_6"
        for (child in option7.colorOptionsChilds) {
            (child as ColorCustomOption).iconpack_name = "interval_icon_pack_6"
        }
        intervalOptions.add(option7)

        // Same arguments as option3, but tagged Color2 and given no icon pack name.
        val option8 = createToneOption(
            arrayListOf(-1, -1530234, -2694183),
            arrayListOf(-3735294, -11750247, -13683118, -2694183, -13617325, -1530234), false
        )
        option8.tag = "Color2"
        intervalOptions.add(option8)

        // With isSet1 true, -18131 is removed from each pool and prepended to every list. None of
        // the three targets is in the second list, so removing the target changes nothing and each
        // pool is [-12428033, -171979].
        val option9 = createToneOption(
            arrayListOf(-3628, -2695938, -205870),
            arrayListOf(-18131, -12428033, -171979), true
        )
        option9.tag = "Color3"
        intervalOptions.add(option9)

        val toneColors1 = arrayListOf(-1, -18131, -12428033, -171979)
        // Here the targets are also in the pool list, so each is removed from its own pool. For
        // target -12428033, [-1, -18131, -12428033, -171979] loses -1 as the first value and then
        // the target, leaving [-18131, -171979].
        val option10 = createToneOption(arrayListOf(-18131, -12428033, -171979), toneColors1, true)
        option10.tag = "Color3"
        intervalOptions.add(option10)

        val toneColors2 = arrayListOf(-1, -1960940, -12338940, -15612001, -14457109, -9301040, -18131, -12428033, -715350, -171979)
        // Nine targets, each removed from a ten-entry list after its first value -1 is dropped, so
        // each pool holds the other eight colours.
        val option11 = createToneOption(
            arrayListOf(-1960940, -12338940, -15612001, -14457109, -9301040, -18131, -12428033, -715350, -171979),
            toneColors2, true
        )
        option11.tag = "Color3"
        intervalOptions.add(option11)

        // -8300 appears twice in the second list, so for any target it passes the contrast test
        // against, it is in the pool twice.
        val option12 = createToneOption(
            arrayListOf(-1, -15131136),
            arrayListOf(-1125120, -8300, -3692716, -8300, -2680287), false
        )
        option12.tag = "Color4"
        intervalOptions.add(option12)

        // As in loadPresetOptions, the field changes only once every group has been built.
        this.colorOptions = intervalOptions
    }
}
