/*
 * A bottom sheet that edits a Stroke with a switch for enabled, two seek bars for width and fill
 * opacity, and a label routed to ClickRouter with code 21. Every change is written to stroke at
 * once and the config is saved. stroke must be assigned before the view is created, or the
 * lateinit access throws.
 */
package app.jalrovik

import theme.ThemePaths
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LabelSwitchSeekbarBinding
import app.listener.ClickRouter
import app.listener.OnFloatChangedListener
import com.galnerel.edit.studio.bean.Stroke

class StrokeSettingsFragment : BaseBottomSheetFragment() {

    lateinit var stroke: Stroke
    lateinit var binding: LabelSwitchSeekbarBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LabelSwitchSeekbarBinding.inflate(inflater, container, false)
        binding.toggle.isChecked = stroke.enabled
        binding.toggle.setOnCheckedChangeListener { _, isChecked -> stroke.enabled = isChecked; ThemePaths.saveConfig(requireContext()) }
        binding.label.setOnClickListener(ClickRouter(this, 21))

        // Each row sets its field, undoing the progress encoding below, and saves.
        fun seekBarListener(set: (Float) -> Unit) = OnFloatChangedListener { _, value -> set(value); ThemePaths.saveConfig(requireContext()) }
        // Width is a fraction shown as progress × 100, so 0.35 shows as 35 and the listener
        // divides by 100 on the way back. toInt truncates, so 0.355 shows as 35.
        binding.secondSeekbar.binding.seekbar.progress = (stroke.width * 100).toInt()
        binding.firstSeekbar.binding.seekbar.progress = stroke.fill.opacity.toInt()
        binding.secondSeekbar.setOnSeekbarChangeListener(seekBarListener { stroke.width = it / 100 })
        binding.firstSeekbar.setOnSeekbarChangeListener(seekBarListener { stroke.fill.opacity = it })
        return binding.root
    }
}
