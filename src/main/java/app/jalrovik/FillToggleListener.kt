/*
 * Writes one checkbox to the fragment's texture and saves the config. Flag 0 sets fillColor; any
 * other flag toggles the lowest bit of texture.target.
 */
package app.jalrovik

import theme.ThemePaths
import android.widget.CompoundButton
import com.galnerel.edit.studio.MainActivity

class FillToggleListener(val fragment: TextureFragment, val flag: Int)
    : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (flag) {
            0 -> fragment.texture.fillColor = isChecked
            else -> {
                fragment.run {
                    // Sets or clears bit 1 of the target mask
                    texture.target = if (isChecked) {
                        texture.target or 1
                    } else {
                        // Clearing with and-not leaves every other target bit as it was; for
                        // example, 0x101 becomes 0x100.
                        texture.target and 1.inv()
                    }
                }

            }
        }

        ThemePaths.saveConfig(fragment.requireContext())
    }
}
