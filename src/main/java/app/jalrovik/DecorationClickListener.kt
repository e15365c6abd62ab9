/*
 * Clicks on the decoration screen open one of two dialogs, chosen by mode. Mode 0 opens an image
 * picker, and the picked item goes through the owner's view model before DecorationUpdateAction in
 * mode 1 names the current decoration after it. Any other mode opens a colour picker on the
 * current decoration's fill.
 */
package app.jalrovik

import android.view.View
import app.iconpack.IconPackFragment
import android.graphics.Color
import theme.ThemePaths

class DecorationClickListener(
    private val owner: DecorationFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragmentManager = owner.parentFragmentManager
                IconPackFragment().apply {
                    packName = "decoration"
                    // The view model's add result is what DecorationUpdateAction receives, and
                    // that action casts it to OptionsItem.
                    onPicked = { DecorationUpdateAction(owner, 1)(owner.viewModel.add(it)) }
                }.show(fragmentManager, "ImageSelectDialog")
            }

            else -> {
                val fragmentManager = owner.parentFragmentManager
                // The fill is read once when the click happens. The picker and its callback keep
                // working on this fill even if a different decoration is selected later.
                val fill = owner.decoration.fill
                // The fill swatch shows the new first colour, and the config is saved.
                val callback = {
                    owner.binding.fillColorView.setBackgroundColor(Color.parseColor(fill.hexCode[0]))
                    ThemePaths.saveConfig(owner.requireContext())
                }
                ColorPickerDialogFragment().apply {
                    // Position 0 matches the hexCode[0] entry that the callback shows on the
                    // swatch.
                    position = 0
                    colorInfo = fill
                    onColorChangeListener = callback
                }.show(fragmentManager, "ColorSelectFragment")
            }
        }
    }
}
