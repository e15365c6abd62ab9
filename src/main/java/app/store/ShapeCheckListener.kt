/*
 * Applies the shape behind a checked radio button to the fragment's theme settings, refreshes the
 * preview and makes this button the fragment's single checked one; the button's tag must hold its
 * ThemeItem.
 */
package app.store

import android.widget.CompoundButton
import app.wrapper.IconShapeUtils
import theme.ThemeConfig

class ShapeCheckListener(private val fragment: ShapePickerFragment, private val itemBase : Int, private val itemIndex : Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(checkbox: CompoundButton, isChecked: Boolean) {
        // Uncheck events do nothing, including the one raised below when the previous button is
        // unchecked.
        if (isChecked) {
            val shapeItem = checkbox.tag as ThemeItem
            val subtitle = shapeItem.subtitle
            if (subtitle.length > 0) {

                val shape = IconShapeUtils.getIconShapeByName(subtitle)
                val settings = fragment.themeSettings!!
                settings.iconShape = shape

            } else {
                // An empty subtitle means a preset shape: the named shape is cleared, and the
                // preview, if any, becomes the preset with its list position as index (-1 if
                // absent).
                fragment.themeSettings!!.iconShape = null
                if (shapeItem.preview != null) {
                    val settings = fragment.themeSettings!!
                    val preview = shapeItem.preview!!
                    settings.pathShape = null
                    settings.presetShape = preview
                    settings.presetShapeIndex = settings.presetShapes.indexOf(preview)
                    ThemeConfig.shapeBounds.setEmpty()
                }
            }
            fragment.selectShape(subtitle)

            fragment.updatePreview()
            // Absolute index across pages, for example base 8 plus position 3 gives 11.
            fragment.selectedIndex = itemBase + itemIndex
            fragment.checkedButton?.isChecked = false
            fragment.checkedButton = checkbox
        }
    }
}
