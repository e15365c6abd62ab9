/*
 * Switch changes on the decoration screen apply to one of three settings, chosen by mode. Mode 0
 * is the global shuffle flag, mode 1 is the fill-colour flag of the selected decoration, and any
 * other mode is bit 1 of its target. Each change is saved at once, and the list is redrawn where
 * it shows the value.
 */
package app.jalrovik

import android.widget.CompoundButton
import theme.ThemePaths

class DecorationToggleListener(
    private val owner: DecorationFragment,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // This flag is global, so it affects every decoration and not only the selected
                // one.
                owner.global.shuffle_decoration = isChecked

                ThemePaths.saveConfig(owner.requireContext())

                owner.decorationListAdapter.notifyDataSetChanged()
            }

            1 -> {
                owner.decoration.fillColor = isChecked

                ThemePaths.saveConfig(owner.requireContext())
            }

            else -> {
                // Only the lowest bit changes. A target of 0x100 becomes 0x101 when checked, and
                // 0x101 returns to 0x100 when unchecked.
                owner.decoration.target = if (isChecked)
                    owner.decoration.target or 1
                else
                    owner.decoration.target and 1.inv()

                ThemePaths.saveConfig(owner.requireContext())

                owner.decorationListAdapter.notifyDataSetChanged()
            }
        }
    }
}
