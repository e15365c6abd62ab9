/*
 * List fragment that handles its own entry clicks and opens a child editor sheet for the chosen
 * part of iconConfig's background. Each sheet is given the object held by the config itself, so
 * its edits land in iconConfig directly; names outside the five cases do nothing.
 */
package app.jalrovik

import com.galnerel.edit.studio.bean.ColorInfo

class EffectSheetLauncher :
    IconListFragment(), EntryListener {
    init {
        // Entry clicks of the list are handled by this fragment itself.
        entryListener = this
    }

    override fun onEntryChosen(entry: NamedEntry) {
        when (entry.name) {
            "Shadow" -> {
                // Opening the sheet also switches the effect on, even before any edit is made.
                iconConfig!!.background.shadow.enabled = true
                ShadowSheetFragment().apply {
                    shadow = iconConfig!!.background.shadow
                }.show(childFragmentManager, "ShadowBottomSheetFragment")
            }

            "Stroke" -> {
                iconConfig!!.background.stroke.enabled = true
                StrokeSettingsFragment().apply {
                    stroke = iconConfig!!.background.stroke
                }.show(childFragmentManager, "StrokeBottomSheetFragment")
            }

            "Color" -> {
                // fill is nullable, so a default ColorInfo is created and stored first; the sheet
                // then edits that stored object.
                if (iconConfig!!.background.fill == null) {
                    iconConfig!!.background.fill = ColorInfo()
                }
                ColorEditBottomSheet().apply {
                    colorInfo = iconConfig!!.background.fill!!
                }.show(childFragmentManager, "ColorEditBottomSheetFragment")
            }

            "Shape" -> {
                // Shape enables nothing; the sheet gets the whole background.
                ShapePickerSheetFragment().apply {
                    background = iconConfig!!.background
                }.show(childFragmentManager, "BackgroundShapeBottomSheetFragment")
            }

            "InnerShadow" -> {
                iconConfig!!.background.innerShadow.enabled = true
                val shadowSheet = ShadowSheetFragment().apply {
                    shadow = iconConfig!!.background.innerShadow
                }
                shadowSheet.show(childFragmentManager, "ShadowBottomSheetFragment")
                shadowSheet.hasStroke = true
            }
        }
    }

}
