/*
 * Writes a picked color into the fragment's theme settings as an opaque background, then redraws
 * the preview.
 */
package app.store

import ui.dialog.ColorSelectedListener

class ColorPickerListener(private val fragment: ShapePickerFragment) : ColorSelectedListener {
    override fun onColorSelected(value: Int) {
        val settings = fragment.themeSettings!!
        settings.backgroundColor = value
        settings.transparentBackground = false
        fragment.updatePreview()
    }
}
