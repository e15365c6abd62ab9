/*
 * Edits one ColorInfo in a bottom sheet. A spinner picks the style by index, and
 * ShapeTypeSelectionListener reshapes the colour lists and shows or hides sliders for that style.
 * Six seekbars are seeded from the angle, start points, radius and offsets, then share one
 * listener. refreshPreview paints one or two swatches from hexCode and runs at creation and after
 * every style change.
 */
package app.jalrovik

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.binding.SeekbarListBindingBase
import app.bridge.MultiTypeBridge
import app.dialog.ActionClickListener
import app.listener.ClickRouter
import com.galnerel.edit.studio.R
import com.galnerel.edit.studio.bean.ColorInfo

class ColorEditBottomSheet : BaseBottomSheetFragment() {
    private val tag = "ColorEditBottomSheet"

    /**
     * Must be assigned before the view is created, because onCreateView and refreshPreview both
     * read it.
     */
    lateinit var colorInfo: ColorInfo

    lateinit var binding: SeekbarListBindingBase

   

    /**
     * Shows as many swatches as hexCode has, up to two. Entries beyond the second are ignored.
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse. The click
     * listeners are attached again on every call.
     */
    fun refreshPreview() {
        if (colorInfo.hexCode.isEmpty()) {
            // Zero alpha makes the swatch fully transparent when there is no colour.
            binding.titleText.setBackgroundColor(0x00FFFFFF)
            binding.subtitleText.visibility = View.GONE
        }else if (colorInfo.hexCode.size == 1) {
            binding.titleText.setBackgroundColor(Color.parseColor(colorInfo.hexCode[0]))
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.titleText.setBackgroundColor(Color.parseColor(colorInfo.hexCode[0]))
            binding.subtitleText.setBackgroundColor(Color.parseColor(colorInfo.hexCode[1]))
            binding.subtitleText.visibility = View.VISIBLE
        }

        binding.titleText.setOnClickListener(ActionClickListener(this, 24))
        binding.subtitleText.setOnClickListener(ClickRouter(this, 20))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SeekbarListBindingBase.inflate(layoutInflater, container, false)
        val view = binding.root

        // Setup spinner
        val spinnerOptions = listOf("Normal", "Linear", "Radius")
        val spinnerAdapter = ArrayAdapter(
            requireContext(),
            R.layout.color_style_spinner_item,
            spinnerOptions
        )
        binding.styleSpinner.adapter = spinnerAdapter

        // Handle selection
        binding.styleSpinner.onItemSelectedListener =
            ShapeTypeSelectionListener(spinnerOptions, this)

        // Set initial spinner position
        binding.styleSpinner.setSelection(colorInfo.type)
        // Adjust seek bar listener
        val seekBarListener = MultiTypeBridge(this, 29)

        // Angle is shifted by 180 so that negative angles map to a positive progress, for example
        // -45 becomes 135.
        binding.firstSeekbar.binding.seekbar.progress = (colorInfo.angle.toInt() + 180)

        // Adjust for color ranges
        if (colorInfo.startPoints.size == 2) {
            // Start points are scaled to hundredths and shifted by 50, for example 0.25 becomes
            // 75.
            binding.fifthSeekbar.binding.seekbar.progress = (colorInfo.startPoints[0] * 100 + 50).toInt()
            binding.sixthSeekbar.binding.seekbar.progress = (colorInfo.startPoints[1] * 100 + 50).toInt()
        } else {
            // Used when there are not exactly two start points.
            binding.fifthSeekbar.binding.seekbar.progress = 50
            binding.sixthSeekbar.binding.seekbar.progress = 100
        }

        // For Radius
        binding.seventhSeekbar.binding.seekbar.progress = (colorInfo.radius).toInt()

        // Same mapping as the start points, for example offsetX 0.1 becomes 60.
        binding.thirdSeekbar.binding.seekbar.progress = (colorInfo.offsetX * 100 + 50).toInt()


        binding.fourthSeekbar.binding.seekbar.progress = (colorInfo.offsetY * 100 + 50).toInt()

        binding.firstSeekbar.setOnSeekbarChangeListener(seekBarListener)
        binding.fifthSeekbar.setOnSeekbarChangeListener(seekBarListener)
        binding.sixthSeekbar.setOnSeekbarChangeListener(seekBarListener)
        binding.seventhSeekbar.setOnSeekbarChangeListener(seekBarListener)
        binding.thirdSeekbar.setOnSeekbarChangeListener(seekBarListener)
        binding.fourthSeekbar.setOnSeekbarChangeListener(seekBarListener)

        refreshPreview()

        return view
    }




}
