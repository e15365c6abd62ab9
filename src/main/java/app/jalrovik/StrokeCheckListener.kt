/*
 * Applies one checkbox to the fragment's texture by flag: 0 sets enabled, 1 sets randomRotation,
 * and any other value toggles bit 0x100 of target. The config is saved after each change.
 */
package app.jalrovik

import theme.ThemePaths
import android.widget.CompoundButton
import com.galnerel.edit.studio.MainActivity

class StrokeCheckListener(val fragment: TextureFragment, val flag: Int)
    : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (flag) {
            0 -> fragment.texture.enabled = isChecked
            1 -> {
                fragment.run {
                    texture.randomRotation = isChecked
                }
            }
            else -> {
                fragment.run {
                    // Sets or clears bit 0x100 of the target mask
                    texture.target = if (isChecked) {
                        texture.target or 0x100
                    } else {
                        // For example, 0x101 becomes 0x001 when unchecked, which leaves the low
                        // bit that FillToggleListener controls unchanged.
                        texture.target and 0x100.inv()
                    }
                }
            }
        }

        ThemePaths.saveConfig(fragment.requireContext())
    }
}
