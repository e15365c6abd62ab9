/*
 * Check changes on the decoration screen edit the selected decoration, with the mode chosen at
 * construction. Mode 0 sets its display mode, and any other mode flips one bit of its target. Each
 * change is saved to the theme config at once.
 */
package app.jalrovik

import android.widget.CompoundButton
import theme.ThemePaths

class DecorationCheckListener(
    private val owner: DecorationFragment,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // Checked stores display mode 1, and unchecked stores 0.
                owner.decoration.displaymode = if (isChecked) 1 else 0

                ThemePaths.saveConfig(owner.requireContext())
            }

            else -> {
                // Only bit 0x100 changes and other bits are kept. A target of 0x005 becomes 0x105
                // when checked and drops back to 0x005 when unchecked.
                owner.decoration.target = if (isChecked)
                    owner.decoration.target or 0x100
                else
                    owner.decoration.target and 0x100.inv()

                ThemePaths.saveConfig(owner.requireContext())

                // The decoration list is redrawn so that it reflects the new target.
                owner.decorationListAdapter.notifyDataSetChanged()
            }
        }
    }
}
