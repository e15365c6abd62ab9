/*
 * Builds the texture settings bottom sheet: switches and seekbars bound to one Texture, plus a
 * horizontal picker of twenty bundled texture names followed by entries the view model emits. The
 * texture field must be assigned before the view is created. Choosing an entry writes its name
 * into texture.type and saves, and seekbar moves write their Texture field and save through
 * ThemePaths.saveConfig.
 */
package app.jalrovik

import com.welrovan.os14.launcher.R

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExtendedOptionsBinding
import app.icon.load.LiveDataObserverAdapter
import app.listener.OnFloatChangedListener
import com.galnerel.edit.studio.bean.Texture
import theme.ThemePaths

class TextureFragment : BaseBottomSheetFragment() {

    lateinit var binding: ExtendedOptionsBinding
    lateinit var viewModel: IconDirViewModel

    lateinit var texture: Texture

    /**
     * Names only, each with resource 0.
     */
    val textures = ArrayList(listOf(
        "texture01", "texture02", "texture03", "texture04", "texture05", "texture06", "texture07",
        "texture08", "texture09", "texture10", "texture11", "texture12", "texture13",
        "texture14", "texture15", "texture16", "texture17", "texture18", "texture19",
        "texture20"
    ).map { OptionsItem(it, 0) })

    /** A chosen texture becomes the type, is saved, and the list redraws. */
    val textureAdapter: TextureListAdapter = TextureListAdapter(this) { option ->
        texture.type = option.name
        ThemePaths.saveConfig(requireContext())
        // Redraws every row, since the click changes texture.type rather than the list contents.
        this.textureAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExtendedOptionsBinding.inflate(inflater, container, false)
        // Scoped to the fragment, so it outlives view recreation, and its icon list is observed
        // afresh each time the view is made.
        viewModel = ViewModelProvider(
            this,
            IconDirViewModelFactory(requireActivity().application, "texture")
        ).get(IconDirViewModel::class.java)

        binding.firstSwitch.isChecked = texture.enabled
        binding.firstSwitch.setOnCheckedChangeListener(StrokeCheckListener(this, 0))
        // Each row sets its field, undoing the progress encoding below, and saves.
        fun seekbarListener(set: (Float) -> Unit) = OnFloatChangedListener { _, value -> set(value); ThemePaths.saveConfig(requireContext()) }

        // Rotation and opacity map one to one onto progress, truncated by toInt.
        binding.firstSeekbar.binding.seekbar.progress = texture.rotation.toInt()
        // Scale is offset by 0.5 before scaling: scale 0.5 gives progress 100, and the listener's
        // 100 / 100 - 0.5 restores 0.5.
        binding.thirdSeekbar.binding.seekbar.progress = ((texture.scale + 0.5f) * 100).toInt()
        binding.secondSeekbar.binding.seekbar.progress = texture.fill.opacity.toInt()

        // The rotation seekbar may carry an optional "random rotation" toggle
        val compositeBtn = binding.firstSeekbar.findViewById<CompoundButton>(R.id.composite)
        // findViewById returns null when the seekbar's layout has no composite view, and then the
        // random rotation flag is left unbound.
        if (compositeBtn != null) {
            compositeBtn.isChecked = texture.randomRotation
            compositeBtn.setOnCheckedChangeListener(StrokeCheckListener(this, 1))
        }

        // Bit 0 of target checks the second switch and bit 8 (mask 256) the third, so a target of
        // 256 checks only the third.
        val infiniteSwitch = (texture.target and 1) > 0
        binding.secondSwitch.isChecked = infiniteSwitch
        binding.secondSwitch.setOnCheckedChangeListener(FillToggleListener(this, 1))

        val debugSwitch = (texture.target and (1 shl 8)) > 0
        binding.thirdSwitch.isChecked = debugSwitch
        binding.thirdSwitch.setOnCheckedChangeListener(StrokeCheckListener(this, 2))

        // Listeners go on after the initial progress values, so those assignments cannot trigger a
        // save.
        binding.firstSeekbar.setOnSeekbarChangeListener(seekbarListener { texture.rotation = it })
        binding.thirdSeekbar.setOnSeekbarChangeListener(seekbarListener { texture.scale = it / 100 - 0.5f })
        binding.secondSeekbar.setOnSeekbarChangeListener(seekbarListener { texture.fill.opacity = it })

        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = textureAdapter

        // Only the first hex code is shown; Color.parseColor throws IllegalArgumentException on a
        // malformed colour string.
        val theColor = texture.fill.hexCode[0]
        binding.label.setBackgroundColor(Color.parseColor(theColor))
        binding.label.setOnClickListener(PickerClickListener(this, 1))
        binding.actionButton.setOnClickListener(PickerClickListener(this, 0))


        binding.checkBox.isChecked = texture.fillColor
        binding.checkBox.setOnCheckedChangeListener(FillToggleListener(this, 0))

        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed
        // even if the fragment lives on.
        // Bundled textures come first, with the loaded files appended after them.
        viewModel.icons.observe(viewLifecycleOwner, LiveDataObserverAdapter(1) { list -> textureAdapter.submitList(textures + (list as List<OptionsItem>)) })

        return binding.root
    }

}
