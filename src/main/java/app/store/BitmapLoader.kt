package app.store

import android.graphics.drawable.BitmapDrawable
import util.DisplayUtil

class BitmapLoader(private val shapePickerFragment: ShapePickerFragment) {
    // Rebuilds each preview icon with the current theme settings
    fun load() {
        // Previews without a bitmap keep their previous icon.
        for (themePreview in shapePickerFragment.previews) {
            val bitmap = themePreview.bitmap
            if (bitmap != null) {
                val settings = shapePickerFragment.themeSettings!!
                themePreview.previewIcon = DisplayUtil.adjustForDisplay(settings.createThemedIcon(shapePickerFragment.activity,
                    BitmapDrawable(bitmap),
                    themePreview.iconTag, themePreview.iconKey), shapePickerFragment.activity)
            }
        }
    }
}
