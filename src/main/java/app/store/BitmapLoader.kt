package app.store

import android.graphics.drawable.BitmapDrawable
import model.PreviewItem

class BitmapLoader(private val shapePickerFragment: ShapePickerFragment) {
    // Rebuilds each preview icon with the current theme settings
    fun load() {
        // Previews without a bitmap keep their previous icon.
        for (themePreview in shapePickerFragment.themeItems as List<PreviewItem>) {
            val bitmap = themePreview.bitmap
            if (bitmap != null) {
                val settings = shapePickerFragment.themeSettings!!
                // The shape list shows this themed bitmap in place of the plain one.
                themePreview.bitmapFromSvg = settings.createThemedIcon(shapePickerFragment.activity ?: return,
                    BitmapDrawable(bitmap),
                    themePreview.tag, themePreview.name)
            }
        }
    }
}
