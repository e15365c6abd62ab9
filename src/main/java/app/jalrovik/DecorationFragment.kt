/*
 * Builds the decoration settings bottom sheet: a horizontal list of applied decorations with add,
 * remove and drag handling, a catalogue of six bundled decoration images, and switches and
 * seekbars bound to one Decoration and the shared Global. The global, decorations and decoration
 * fields must be assigned before the view is created, because onCreateView and setupControls read
 * them at once. Seekbar moves write straight into the Decoration and persist through
 * ThemePaths.saveConfig. The view model's icon list, built with the "decoration" key, is forwarded
 * to DecorationUpdateAction through FunctionObserver.
 */
package app.jalrovik

import com.welrovan.os14.launcher.R

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainSettingsBaseBinding
import app.iconpack.IconPackState
import app.listener.OnFloatChangedListener
import theme.ThemePaths
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galnerel.edit.studio.bean.Decoration
import com.galnerel.edit.studio.bean.Global

class DecorationFragment : BaseBottomSheetFragment() {

    /**
     * Bundled decoration images for the catalogue list, each pairing a name with a drawable
     * resource.
     */
    val decorationItems = arrayListOf(
        OptionsItem("decoration01", R.drawable.decoration01),
        OptionsItem("decoration02", R.drawable.decoration02),
        OptionsItem("decoration03", R.drawable.decoration03),
        OptionsItem("decoration04", R.drawable.decoration04),
        OptionsItem("decoration05", R.drawable.decoration05),
        OptionsItem("decoration06", R.drawable.decoration06)
    )
    lateinit var decorationAdapter: DecorationListAdapter

    lateinit var binding: MainSettingsBaseBinding
    lateinit var viewModel: IconDirViewModel

    lateinit var global: Global
    /**
     * The applied decorations, shared with the add, remove and drag callbacks.
     */
    lateinit var decorations: ArrayList<Decoration>
    lateinit var decoration: Decoration
    lateinit var listBinding: IconPackState
    /** The studio's preview item when the sheet was opened. */
    var previewState: items.IconItem? = null
    lateinit var decorationListAdapter: DecorationGridAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainSettingsBaseBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(
            this,
            IconDirViewModelFactory(requireActivity().application, "decoration")
        ).get(IconDirViewModel::class.java)
        val decorationContainer = binding.decorationRv

        val context = decorationContainer.context
        // The adapter gets its own copy, while the add, remove and drag callbacks all hold the
        // shared decorations list.
        val items = ArrayList(decorations)
        val itemCallback = DecorationAddAction(decorationContainer, decorations, this)
        val listCallback = DecorationRemoveAction(decorationContainer, decorations, this)
        decorationListAdapter = DecorationGridAdapter(this, context, items, itemCallback, listCallback)
        decorationContainer.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        decorationContainer.adapter = decorationListAdapter
        // Drag and swipe handling for the applied decorations list
        ItemTouchHelper(DecorationDragCallback(decorationListAdapter, decorations, this))
            .attachToRecyclerView(decorationContainer)

        setupControls()

        // Observed with the view lifecycle owner, so forwarding stops when this view is destroyed.
        viewModel.icons.observe(viewLifecycleOwner, FunctionObserver(DecorationUpdateAction(this, 0)))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when the root's parent is not a View.
        val bs = view.parent as? View ?: return
        val bsb = BottomSheetBehavior.from(bs)
    }

    fun setupControls() {
        binding.shuffleSwitch.isChecked = global.shuffle_decoration
        binding.shuffleSwitch.setOnCheckedChangeListener(DecorationToggleListener(this, 0))
        // Each row sets its field, undoing the progress encoding below, and saves.
        fun seekbarListener(set: (Float) -> Unit) = OnFloatChangedListener { _, value -> set(value); ThemePaths.saveConfig(requireContext()) }

        // Rotation is shifted up by 180: -90 degrees becomes progress 90, and the listener
        // subtracts 180 to get it back.
        binding.rotationSeekbar.binding.seekbar.progress = decoration.rotation.toInt() + 180
        // Scale 1.0 maps to progress 50, and the listener computes (50 + 50) / 100 to get 1.0
        // back; toInt truncates any fraction.
        binding.scaleSeekbar.binding.seekbar.progress = (decoration.scale * 100 - 50f).toInt()

        binding.opacitySeekbar.binding.seekbar.progress = decoration.opacity.toInt()

        // Offsets are centred on 50: dx 0 gives progress 50, dx -0.2 gives 30, and (30 - 50) / 100
        // restores -0.2.
        binding.offsetXSeekbar.binding.seekbar.progress = (decoration.offset.dx * 100 + 50f).toInt()
        binding.offsetYSeekbar.binding.seekbar.progress = (decoration.offset.dy * 100 + 50f).toInt()

        // Bit 8 (mask 256) of target drives the first switch and bit 0 the second, so a target of
        // 257 checks both.
        val theBackSwitch = (decoration.target and (1 shl 8)) > 0
        binding.firstSwitch.isChecked = theBackSwitch
        binding.firstSwitch.setOnCheckedChangeListener(DecorationCheckListener(this, 1))
        val infiniteSwitch = (decoration.target and 1) > 0
        binding.secondSwitch.isChecked = infiniteSwitch
        binding.secondSwitch.setOnCheckedChangeListener(DecorationToggleListener(this, 2))
        // Only a displaymode of exactly 1 checks this switch; any other value leaves it off.
        val tinySwitch = (decoration.displaymode == 1)
        binding.displaySwitch.isChecked = tinySwitch
        binding.displaySwitch.setOnCheckedChangeListener(DecorationCheckListener(this, 0))

        // Listeners are attached after the progress values are set, so the initial assignments
        // above do not trigger a save.
        binding.rotationSeekbar.setOnSeekbarChangeListener(seekbarListener { decoration.rotation = it - 180 })
        binding.scaleSeekbar.setOnSeekbarChangeListener(seekbarListener { decoration.scale = (it + 50) / 100 })
        binding.opacitySeekbar.setOnSeekbarChangeListener(seekbarListener { decoration.opacity = it })
        binding.offsetXSeekbar.setOnSeekbarChangeListener(seekbarListener { decoration.offset.dx = (it - 50) / 100 })
        binding.offsetYSeekbar.setOnSeekbarChangeListener(seekbarListener { decoration.offset.dy = (it - 50) / 100 })



        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.decorationListRv.layoutManager = manager
        // The six bundled items are submitted once; a pick reaches DecorationUpdateAction with 1
        // as its second argument, where the icon observer uses 0.
        decorationAdapter = DecorationListAdapter(this, DecorationUpdateAction(this, 1)).apply { submitList(decorationItems as List<Any>) }
        binding.decorationListRv.adapter = decorationAdapter

        binding.fillSwitch.isChecked = decoration.fillColor
        binding.fillSwitch.setOnCheckedChangeListener(DecorationToggleListener(this, 1))

        // Only the first hex code is shown; Color.parseColor throws IllegalArgumentException if it
        // is not a valid colour string.
        val theColor = decoration.fill.hexCode[0]
        binding.fillColorView.setBackgroundColor(Color.parseColor(theColor))
        binding.fillColorView.setOnClickListener(DecorationClickListener(this, 1))
        binding.actionButton.setOnClickListener(DecorationClickListener(this, 0))
    }
}
