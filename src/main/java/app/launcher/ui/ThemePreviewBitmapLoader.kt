package app.launcher.ui

import android.graphics.drawable.BitmapDrawable
import app.adaptive.ImageCornerOptions
import com.welrovan.theme.store.ThemePreviewActivity
import util.DisplayUtil

/**
 * Builds an icon for each loaded preview that has a bitmap. Previews without one are skipped and
 * keep their current icon. The adaptive path uses 48dp corner options.
 */
suspend fun ThemePreviewBitmapLoader(activity: ThemePreviewActivity) {
    val iconSize = DisplayUtil.dpToPx(activity, 48F)
    val cornerOptions = ImageCornerOptions(activity, iconSize)
    for (preview in ThemePreviewActivity.loadedThemes) {
        val bitmap = preview.bitmap ?: continue
        val bitmapDrawable = BitmapDrawable(bitmap)
        if (activity.themeUtil.isAdaptiveIcon) {
            val defaultColors: MutableList<Int> = mutableListOf()
            val testColors: MutableList<Int> = mutableListOf()
            preview.icon = activity.themeUtil.adaptiveIconHelper.createIcon(activity, bitmapDrawable, preview.name,
                    cornerOptions, false, -15584170, testColors, defaultColors)
        } else {
            val themedIcon = activity.themeUtil.createThemedIcon(activity, bitmapDrawable, preview.tag, preview.name)
            preview.icon = DisplayUtil.toDrawable(themedIcon, activity)
        }
    }
}
