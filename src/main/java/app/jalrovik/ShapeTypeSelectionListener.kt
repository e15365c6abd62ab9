/*
 * Responds to a style chosen in ColorEditBottomSheet's spinner. It shows the sliders for that
 * style, makes the colour and source lists the right length, stores the index as type, saves the
 * config and redraws the preview. It reads and writes the owner's binding and colorInfo directly,
 * so the owner's view must exist.
 */
package app.jalrovik

import theme.ThemePaths
import android.view.View
import android.widget.AdapterView
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.ColorInfo

class ShapeTypeSelectionListener(
    val list: List<String>,
    val owner: ColorEditBottomSheet
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Picks the case by the option label, so these strings must match the spinner options.
        when (list[position]) {
            "Normal" -> {
                owner.binding.subtitleText.visibility = View.GONE
                // hide sliders
                owner.binding.optionsLayout.visibility = View.GONE

                // Normal uses one colour. An empty list gets opaque white, and a two-entry list
                // keeps its first entry. Lists of three or more are left as they are.
                if (owner.colorInfo.hexCode.isEmpty()) {
                    owner.colorInfo.hexCode = mutableListOf("#FFFFFFFF")
                }else if (owner.colorInfo.hexCode.size == 2){
                    owner.colorInfo.hexCode = mutableListOf(owner.colorInfo.hexCode[0])
                }

                // Keeps colorSource the same length as hexCode, using FIXED when the list is
                // empty.
                if (owner.colorInfo.colorSource.isEmpty()) {
                    owner.colorInfo.colorSource = mutableListOf(ColorInfo.FIXED)
                }else if (owner.colorInfo.colorSource.size == 2){
                    owner.colorInfo.colorSource = mutableListOf(owner.colorInfo.colorSource[0])
                }

            }

            "Linear" -> {
                owner.binding.subtitleText.visibility = View.VISIBLE
                owner.binding.optionsLayout.visibility = View.VISIBLE

                // Linear shows the angle slider and the two start-point sliders, and hides the
                // radius and offset sliders.
                owner.binding.firstSeekbar.visibility = View.VISIBLE
                owner.binding.fifthSeekbar.visibility = View.VISIBLE
                owner.binding.sixthSeekbar.visibility = View.VISIBLE
                owner.binding.seventhSeekbar.visibility = View.GONE
                owner.binding.thirdSeekbar.visibility = View.GONE
                owner.binding.fourthSeekbar.visibility = View.GONE

                // Pads one colour to two with opaque black, for example ["#FF00FF00"] becomes
                // ["#FF00FF00", "#FF000000"]. Empty lists stay empty, so the preview stays
                // transparent.
                if (owner.colorInfo.hexCode.isNotEmpty() && owner.colorInfo.hexCode.size == 1) {
                    owner.colorInfo.hexCode = listOf(owner.colorInfo.hexCode[0], "#FF000000")
                }

                if (owner.colorInfo.colorSource.isNotEmpty() && owner.colorInfo.colorSource.size == 1) {
                    owner.colorInfo.colorSource = listOf(owner.colorInfo.colorSource[0], ColorInfo.FIXED)
                }
            }

            "Radius" -> {

                owner.binding.subtitleText.visibility = View.VISIBLE
                owner.binding.optionsLayout.visibility = View.VISIBLE

                // Radius is the reverse of Linear: it shows the radius and offset sliders and
                // hides the angle and start-point sliders.
                owner.binding.firstSeekbar.visibility = View.GONE
                owner.binding.fifthSeekbar.visibility = View.GONE
                owner.binding.sixthSeekbar.visibility = View.GONE
                owner.binding.seventhSeekbar.visibility = View.VISIBLE

                owner.binding.thirdSeekbar.visibility = View.VISIBLE
                owner.binding.fourthSeekbar.visibility = View.VISIBLE


                if (owner.colorInfo.hexCode.isNotEmpty() && owner.colorInfo.hexCode.size == 1) {
                    owner.colorInfo.hexCode = listOf(owner.colorInfo.hexCode[0], "#FF000000")
                }

                if (owner.colorInfo.colorSource.isNotEmpty() && owner.colorInfo.colorSource.size == 1) {
                    owner.colorInfo.colorSource = listOf(owner.colorInfo.colorSource[0], ColorInfo.FIXED)
                }
            }

        }

        // Set only after the lists are adjusted, so the saved config and the preview both see the
        // new style.
        owner.colorInfo.type = position
     
        // Throws if the owner is no longer attached to a context.
        ThemePaths.saveConfig(owner.requireContext())
        owner.refreshPreview()

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // no-op
    }
}
