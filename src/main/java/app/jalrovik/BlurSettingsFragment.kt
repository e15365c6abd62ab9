/*
 * Edits a Blur object in a bottom sheet. The blur must be assigned before the view is created. The
 * switch writes the enabled flag and saves the config right away. Four seekbars are seeded from
 * the blur's angle, offsets and size, and all four then share a single change listener.
 */
package app.jalrovik

import theme.ThemePaths
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SeekbarSwitchBindingBase
import app.seekbar.ErrorReporter
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.Blur

class BlurSettingsFragment : BaseBottomSheetFragment() {


    /**
     * Must be set before onCreateView runs, or the lateinit read throws.
     */
    lateinit var blur: Blur


    lateinit var binding: SeekbarSwitchBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SeekbarSwitchBindingBase.inflate(inflater, container, false)
        // Seeds the switch before its listener is attached, so this initial value does not trigger
        // a save.
        binding.enableSwitch.isChecked = blur.enabled
        binding.enableSwitch.setOnCheckedChangeListener { _, isChecked ->
            blur.enabled = isChecked
            ThemePaths.saveConfig(requireContext())
        }


        // Created after the seekbars are seeded below, so setting their starting progress does not
        // go through it.
        val seekBarListener = ErrorReporter(this, 7)
        // Adjust for Blur
        binding.firstSeekbar.binding.seekbar.progress = (blur.angle + 180).toInt()

        // Offsets are shifted by 50 to give a non-negative progress, for example offsetX -12.5
        // becomes 37 after toInt truncates.
        binding.secondSeekbar.binding.seekbar.progress = (blur.offsetX + 50).toInt()
        binding.thirdSeekbar.binding.seekbar.progress = (blur.offsetY + 50).toInt()

        // Size is scaled to hundredths, for example 0.35 becomes progress 35.
        binding.fourthSeekbar.binding.seekbar.progress = (blur.size * 100).toInt()

        binding.fourthSeekbar.setOnSeekbarChangeListener(seekBarListener)
        binding.firstSeekbar.setOnSeekbarChangeListener(seekBarListener)
        binding.secondSeekbar.setOnSeekbarChangeListener(seekBarListener)
        binding.thirdSeekbar.setOnSeekbarChangeListener(seekBarListener)



        return binding.root
    }


}
