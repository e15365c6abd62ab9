package app.jalrovik

import android.graphics.Color
import android.view.View
import app.iconpack.IconPackFragment
import theme.ThemePaths

/**
 * flag 0 opens image selection under "texture"; any other value opens a color picker seeded with
 * the texture fill.
 */
class PickerClickListener(val fragment: TextureFragment, val flag: Int)
    : View.OnClickListener {

    override fun onClick(view: View?) {
        when (flag) {
            0 -> {
                IconPackFragment().apply {
                    // The pack is set before show so the dialog has it when it opens.
                    packName = "texture"
                    onPicked = { fragment.textureAdapter.textureListener(fragment.viewModel.add(it)) }
                }.show(fragment.parentFragmentManager, "ImageSelectDialog")
            }
            else -> {
                fragment.run {
                    ColorPickerDialogFragment().apply {
                        position = 0
                        colorInfo = texture.fill
                        // The fill swatch shows the new first colour, and the config is saved.
                        onColorChangeListener = {
                            fragment.binding.label.setBackgroundColor(Color.parseColor(texture.fill.hexCode[0]))
                            ThemePaths.saveConfig(fragment.requireContext())
                        }
                    }.show(fragment.parentFragmentManager, "ColorSelectFragment")
                }
            }
        }
    }
}
