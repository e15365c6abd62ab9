/*
 * Maps four background radio buttons to fixed background values in the fragment's theme settings
 * and redraws the preview after each one; any other button ID leaves the settings unchanged.
 */
package app.store

import android.widget.RadioGroup
import com.welrovan.theme.app.R

class ColorRadioListener(private val fragment: ShapePickerFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup, radioButtonId: Int) {
        // The three colored choices clear transparentBackground so an earlier transparent pick
        // does not stay on; only the transparent choice sets it, together with its own
        // backgroundColor.
        if (radioButtonId == R.id.black_radio) {
            val settings = fragment.themeSettings!!
            settings.backgroundColor = 0
            settings.transparentBackground = false
            fragment.updatePreview()
        } else if (radioButtonId == R.id.custom_radio) {
            val settings = fragment.themeSettings!!
            settings.backgroundColor = -1996488705
            settings.transparentBackground = false
            fragment.updatePreview()
        }  else if (radioButtonId == R.id.white_radio) {
            val settings = fragment.themeSettings!!
            settings.backgroundColor = -1
            settings.transparentBackground = false
            fragment.updatePreview()
        }
        else if (radioButtonId == R.id.transparent_radio) {
            val settings = fragment.themeSettings!!
            settings.transparentBackground = true
            settings.backgroundColor = 267461462
            fragment.updatePreview()
        }
    }
}
