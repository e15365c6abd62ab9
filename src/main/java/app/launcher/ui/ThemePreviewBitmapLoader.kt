package app.launcher.ui

import android.graphics.drawable.BitmapDrawable
import com.welrovan.theme.store.ThemePreviewActivity

/**
 * Builds an icon for each loaded preview that has a bitmap. Previews without one are skipped and
 * keep their current icon. createThemedIcon draws adaptive themes in their icon shape.
 */
suspend fun ThemePreviewBitmapLoader(activity: ThemePreviewActivity) {
    for (preview in ThemePreviewActivity.loadedThemes) {
        val bitmap = preview.bitmap ?: continue
        val bitmapDrawable = BitmapDrawable(activity.resources, bitmap)
        val themedIcon = activity.themeUtil.createThemedIcon(activity, bitmapDrawable, preview.tag, preview.name)
        preview.bitmapFromSvg = themedIcon
        preview.icon = BitmapDrawable(activity.resources, themedIcon)
    }
}
