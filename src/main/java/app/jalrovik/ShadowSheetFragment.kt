/*
 * A bottom sheet edits a Shadow with an on/off switch and four sliders, for x offset, y offset,
 * opacity and radius. An optional second switch for the in-stroke flag is shown only when
 * hasStroke is true. shadow and hasStroke must both be set before the view is created, and changes
 * to the main switch are saved straight to the theme config.
 */
package app.jalrovik

import theme.ThemePaths
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ColorPickerBindingBase
import app.dialog.ActionClickListener
import app.seekbar.ErrorReporter
import app.theme2.CheckedChangeHandler
import com.galnerel.edit.studio.bean.Shadow

class ShadowSheetFragment : BaseBottomSheetFragment() {
    private lateinit var binding: ColorPickerBindingBase
    lateinit var shadow: Shadow
    /**
     * This is read only in onCreateView, so changing it after the view exists has no effect.
     */
    var hasStroke = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ColorPickerBindingBase.inflate(inflater, container, false)
        
        // Initialize the enable switch
        binding.enableSwitch.isChecked = shadow.enabled
        // The listener is attached after isChecked is set, so loading the stored value does not
        // save again.
        binding.enableSwitch.setOnCheckedChangeListener { _, isChecked -> shadow.enabled = isChecked; ThemePaths.saveConfig(requireContext()) }

        if (hasStroke) {
            binding.container.visibility = View.VISIBLE

            binding.enableSwitchTwo.isChecked = shadow.inStroke
            binding.enableSwitchTwo.setOnCheckedChangeListener(CheckedChangeHandler(this, 3))
        } else {
            // GONE also removes the space that the container would take.
            binding.container.visibility = View.GONE
        }
        binding.titleText.setOnClickListener(ActionClickListener(this, 26))

        // Initialize the seekbars
        val seekbarListener = ErrorReporter(this, 9)

        // Offsets are scaled by 100 and shifted by 16, then truncated. An offsetX of 0.1 gives 26,
        // and -0.16 gives 0.
        binding.seekbarOne.binding.seekbar.progress = (shadow.offsetX * 100 + 16).toInt()
        // The y offset uses the same scaling as the x offset.
        binding.seekbarFour.binding.seekbar.progress = (shadow.offsetY * 100 + 16).toInt()

        binding.seekbarTwo.binding.seekbar.progress = shadow.opacity.toInt()

        binding.seekbarThree.binding.seekbar.progress = shadow.radius.toInt()

        binding.seekbarThree.setOnSeekbarChangeListener(seekbarListener)
        binding.seekbarOne.setOnSeekbarChangeListener(seekbarListener)
        binding.seekbarFour.setOnSeekbarChangeListener(seekbarListener)
        binding.seekbarTwo.setOnSeekbarChangeListener(seekbarListener)
        
        return binding.root
    }
}
