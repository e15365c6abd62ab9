/*
 * Sheet that edits a Glossy object, which must be assigned before the view is created: two
 * switches and three seekbars show its values, and every change is written back to the object and
 * the theme config is saved.
 */
package app.jalrovik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnerel.edit.studio.bean.Glossy
import app.binding.SeekbarSwitchBinding2
import app.listener.OnFloatChangedListener
import theme.ThemePaths

class GlossySheetFragment : BaseBottomSheetFragment() {
    lateinit var binding: SeekbarSwitchBinding2
    lateinit var glossy: Glossy

    @Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SeekbarSwitchBinding2.inflate(inflater, container, false)
        binding.apply {
            // Checked states are set before their listeners are attached, so this initial sync
            // triggers no save.
            switcher.isChecked = glossy.enabled
            switcher.setOnCheckedChangeListener(ColorSwitchListener(this@GlossySheetFragment, 0))
            // Each row's tag names the field; the value undoes the progress encoding below.
            val stateListener = OnFloatChangedListener { key, value ->
                when (key) {
                    "angle" -> glossy.angle = value - 180
                    "radius" -> glossy.radius = (value - 100) / 100
                    "opacity" -> glossy.opacity = value
                }
                ThemePaths.saveConfig(requireContext())
            }
            // Angle is shifted by 180, so -30 gives progress 150 and 150 - 180 gives -30 back;
            // radius r maps to r*100+100, so -0.5 gives 50 and (50-100)/100 restores -0.5; opacity
            // is used as is.
            seekBar.binding.seekbar.progress =
                (glossy.angle.toInt()) + 180
            seekBar2.binding.seekbar.progress =
                (glossy.radius * 100f + 100f).toInt()
            seekBar3.binding.seekbar.progress =
                (glossy.opacity).toInt()
            switcher2.isChecked = glossy.target and (1 shl 8) > 0
            switcher2.setOnCheckedChangeListener(ColorSwitchListener(this@GlossySheetFragment, 1))
            seekBar.setOnSeekbarChangeListener(stateListener)
            seekBar2.setOnSeekbarChangeListener(stateListener)
            seekBar3.setOnSeekbarChangeListener(stateListener)
        }
        return binding.root
    }

}
