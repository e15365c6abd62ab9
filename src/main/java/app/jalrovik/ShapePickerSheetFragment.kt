/*
 * Sheet that edits a Background, which must be assigned before the view is created: four seekbars
 * control rotation, offset and size, and each change is saved to the theme config. It also
 * resolves the fixed shapeNames into selectedShapes and shows shapeListAdapter in a two-column
 * grid.
 */
package app.jalrovik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.galnerel.edit.studio.bean.Background
import app.adapter.MultiItemAdapter
import app.wrapper.IconShapeUtils
import app.binding.SeekbarListBinding2
import app.adaptive.AdaptiveIconShape
import app.listener.OnFloatChangedListener
import theme.ThemePaths

class ShapePickerSheetFragment : BaseBottomSheetFragment() {
    lateinit var binding: SeekbarListBinding2
    lateinit var background: Background

    @Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SeekbarListBinding2.inflate(inflater, container, false)
        binding.apply {
            // Each row's tag names the field; the value undoes the progress encoding below.
            val stateListener = OnFloatChangedListener { key, value ->
                when (key) {
                    "angle" -> background.rotation = value - 180
                    "offsetX" -> background.offset.dx = (value - 50) / 100
                    "offsetY" -> background.offset.dy = (value - 50) / 100
                    "size" -> background.size = value / 100
                }
                ThemePaths.saveConfig(requireContext())
            }
            // Progress encodings, undone by stateListener: rotation +180, offsets x100 +50 on a
            // 0..100 bar, size x100. For example dx 0.25 gives 75, and (75 - 50) / 100 gives 0.25
            // back; dx -0.5 gives 0, the bar's low end.
            seekBar.binding.seekbar.progress = (background.rotation.toInt() + 180)
            seekBar2.binding.seekbar.progress = (background.offset.dx * 100f + 50f).toInt()
            seekBar2.binding.seekbar.max = 100
            seekBar3.binding.seekbar.progress = (background.offset.dy * 100f + 50f).toInt()
            seekBar3.binding.seekbar.max = 100
            seekBar4.binding.seekbar.progress = (background.size * 100f).toInt()
            // Listeners are attached only after every progress value is set, so the initial sync
            // writes nothing.
            seekBar.setOnSeekbarChangeListener(stateListener)
            seekBar4.setOnSeekbarChangeListener(stateListener)
            seekBar2.setOnSeekbarChangeListener(stateListener)
            seekBar3.setOnSeekbarChangeListener(stateListener)
            for (shapeName in shapeNames) {
                val shape = IconShapeUtils.getIconShapeByName(shapeName)
                // Names that getIconShapeByName cannot resolve are skipped, so selectedShapes may
                // hold fewer entries than shapeNames.
                if (shape == null) continue
                selectedShapes.add(shape)
            }
            recyclerView.adapter = shapeListAdapter
            recyclerView.layoutManager =
                GridLayoutManager(context, 2)
        }
        return binding.root
    }

    /**
     * Shape identifiers passed to IconShapeUtils.getIconShapeByName, in the order they are
     * resolved.
     */
    val shapeNames = arrayListOf(
        "circle", "squircle", "ios_roundsq", "teardrop", "hexagon", "amber",
        "stamp", "octagon", "lemon", "hive", "round_pentagon", "round_rectangle", "heart", "star",
        "shape1", "shape2", "shape3", "shape4", "shape5", "shape6",
        "shape7", "shape8", "shape9", "shape10", "shape11", "shape12",
        "shape13", "shape14", "shape15"
    )
    /**
     * Filled by onCreateView with the shapes that resolved, in shapeNames order.
     */
    val selectedShapes = arrayListOf<AdaptiveIconShape>()
    val shapeListAdapter = MultiItemAdapter(this, 7)
}
