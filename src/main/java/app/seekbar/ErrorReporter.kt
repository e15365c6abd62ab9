/*
 * Turns a seek-bar row's float into one field of the sheet's settings object, then saves the theme
 * config. Kind picks the sheet and key picks the field; an unknown key changes nothing. Each
 * sheet's encoding is undone here: blur angle progress 200 gives 20 degrees, and blur size 50
 * gives 0.5.
 */
package app.seekbar

import androidx.fragment.app.Fragment
import app.jalrovik.BlurSettingsFragment
import app.jalrovik.LongShadowSheetFragment
import app.jalrovik.ShadowSheetFragment
import app.listener.OnFloatChangedListener
import theme.ThemePaths

/**
 * Seek-bar rows of the studio's blur (7), long-shadow (8) and shadow (9) sheets. The row's tag names
 * the field; each value undoes the progress encoding its sheet writes.
 */
class ErrorReporter(private val sheet: Fragment, private val kind: Int) : OnFloatChangedListener {
    override fun onValueChanged(key: String, value: Float) {
        when (kind) {
            // Kind must match the sheet's real type, or the cast throws ClassCastException.
            7 -> with((sheet as BlurSettingsFragment).blur) {
                when (key) {
                    "angle" -> angle = value - 180
                    "offsetX" -> offsetX = value - 50
                    "offsetY" -> offsetY = value - 50
                    "size" -> size = value / 100
                }
            }
            8 -> with((sheet as LongShadowSheetFragment).shadow) {
                when (key) {
                    "angle" -> angle = value - 180
                    "opacity" -> opacity = value
                    "radius" -> radius = value
                }
            }
            else -> with((sheet as ShadowSheetFragment).shadow) {
                // Every kind other than 7 or 8 lands here. Offsets shift by 16 and then scale to
                // hundredths, so progress 26 gives 0.1 and progress 0 gives -0.16.
                when (key) {
                    "offsetX" -> offsetX = (value - 16) / 100
                    "offsetY" -> offsetY = (value - 16) / 100
                    "opacity" -> opacity = value
                    "radius" -> radius = value
                }
            }
        }
        // Runs after every key, known or not. requireContext throws if the sheet is no longer
        // attached.
        ThemePaths.saveConfig(sheet.requireContext())
    }
}
