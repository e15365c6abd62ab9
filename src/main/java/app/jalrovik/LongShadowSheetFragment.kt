/*
 * A bottom sheet edits a LongShadow with one on/off switch and three sliders, for angle, opacity
 * and radius. The caller must set shadow before the view is created. The switch saves the config
 * on each change, and all three sliders share one ErrorReporter listener.
 */
package app.jalrovik

import theme.ThemePaths
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SwitchSeekbarBindingBase
import app.seekbar.ErrorReporter
import com.galnerel.edit.studio.bean.LongShadow

class LongShadowSheetFragment : BaseBottomSheetFragment() {
    private lateinit var binding: SwitchSeekbarBindingBase
    /**
     * This must be assigned before onCreateView runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shadow: LongShadow

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SwitchSeekbarBindingBase.inflate(inflater, container, false)
        
        // Initialize the enable switch
        binding.enableSwitch.isChecked = shadow.enabled
        // The listener is attached after the initial state is set, so showing the stored state
        // does not trigger a save.
        binding.enableSwitch.setOnCheckedChangeListener { _, isChecked -> shadow.enabled = isChecked; ThemePaths.saveConfig(requireContext()) }
        
        // Initialize the seekbars
        val seekbarListener = ErrorReporter(this, 8)

        // The angle is shifted by 180 so that negative angles fit a non-negative slider. An angle
        // of -180 gives 0, and 90 gives 270.
        binding.firstSeekbar.binding.seekbar.progress = (shadow.angle + 180).toInt()


        // toInt truncates, so an opacity of 40.9 shows as 40.
        binding.secondSeekbar.binding.seekbar.progress = shadow.opacity.toInt()

        binding.thirdSeekbar.binding.seekbar.progress = shadow.radius.toInt()

        binding.thirdSeekbar.setOnSeekbarChangeListener(seekbarListener)
        binding.firstSeekbar.setOnSeekbarChangeListener(seekbarListener)
        binding.secondSeekbar.setOnSeekbarChangeListener(seekbarListener)
        
        return binding.root
    }

}
