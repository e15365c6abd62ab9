/*
 * Handles the Done action of the colour dialog's hex field. It hides the keyboard and checks the
 * text length. It parses the text and sends the colour through the dialog's onColorChanged and
 * into the picker view. Text that is too short, too long or cannot be parsed turns the field red,
 * and the colour stays unchanged.
 */
package app.jalrovik

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerView

class HexEditorActionListener(
    val dialog: ColorPickerDialogFragment,
    val pickerView: ColorPickerView,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {

        // Other actions return false, so the field's default handling still applies.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false
        }

        with(v) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden before validation, so it closes even when the entry is
            // rejected.
            imm.hideSoftInputFromWindow(windowToken, 0)
            val text = dialog.mHexVal.text.toString()

            // Only lengths 6 to 9 pass, e.g. "#FFF" (4) turns red while "#336699" (7) is parsed.
            if (text.length <= 5 || text.length >= 10) {
                dialog.mHexVal.setTextColor(Color.RED)
                return true
            }

            try {
                val color = ColorPickerPreference.parseHexColor(text)
                dialog.onColorChanged(color)
                // onColorChanged updates the model and the text; this call moves the picker to
                // match.
                pickerView.setColor(color, true)
            } catch (e: IllegalArgumentException) {
                dialog.mHexVal.setTextColor(Color.RED)
                return true
            }
        }

        return true
    }
}
