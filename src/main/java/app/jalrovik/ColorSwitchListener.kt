/*
 * Switch listener tied to a GlossySheetFragment: mode 0 copies the checked state into
 * glossy.enabled, any other mode sets or clears bit 8 of glossy.target, and both then save the
 * theme config.
 */
package app.jalrovik

import android.widget.CompoundButton
import theme.ThemePaths

class ColorSwitchListener(val owner: GlossySheetFragment, val mode: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                owner.apply {
                    glossy.enabled = isChecked
                    ThemePaths.saveConfig(requireContext())
                }
            }

            else -> {
                owner.apply {
                    // Bit 8 is 256, so target 3 becomes 259 when checked and goes back to 3 when
                    // unchecked, with other bits untouched.
                    glossy.target = if (isChecked) glossy.target or (1 shl 8) else
                        glossy.target and (1 shl 8).inv()
                    ThemePaths.saveConfig(requireContext())
                }
            }
        }
    }
}
