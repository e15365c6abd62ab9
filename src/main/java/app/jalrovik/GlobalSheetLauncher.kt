/*
 * List fragment that handles its own entry clicks by opening a child sheet bound to the matching
 * object of iconConfig.global; Glossy and Texture are switched on when their sheet opens, and
 * unknown names do nothing.
 */
package app.jalrovik

import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.Decoration

class GlobalSheetLauncher :
    IconListFragment(), EntryListener {
    init {
        // Entry clicks of the list are handled by this fragment itself.
        entryListener = this
    }

    override fun onEntryChosen(entry: NamedEntry) {
        when (entry.name) {
            "Glossy" -> {
                iconConfig!!.global.glossy.enabled = true
                GlossySheetFragment().apply {
                    glossy = iconConfig!!.global.glossy
                }.show(childFragmentManager, "GlossyBottomSheetFragment")
            }

            "Decoration" -> {
                val global = iconConfig!!.global
                val decorationList = iconConfig!!.global.decorations
                // Throws ClassCastException unless the host context is a MainActivity; the preview
                // state is read once here and handed to the sheet as a value.
                val previewState = (context as MainActivity).previewState.value
                DecorationFragment().apply {
                    this.decorations = decorationList
                    this.global = global
                    // decorations is the config's own list, so the default Decoration added when
                    // it is empty is stored in the config, and the sheet always starts on the
                    // first entry.
                    if (decorations.isEmpty()) decorations.add(Decoration())
                    this.decoration = decorations[0]
                    this.previewState = previewState
                }.show(childFragmentManager, "GlossyBottomSheetFragment")
            }

            "Texture" -> {
                iconConfig!!.global.texture.enabled = true
                TextureFragment().apply {
                    texture = iconConfig!!.global.texture
                }.show(childFragmentManager, "TextureBottomSheetFragment")
            }
        }
    }
}
