/*
 * Holds stateless helpers that share nothing with each other. Some turn small integer codes into
 * names or rotation degrees, and several throw NullPointerException on an unexpected value. Some
 * evaluate fixed float formulas, some append to a caller's StringBuilder and return its full
 * contents, and a few read from or configure views and fragments.
 */
package util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.ClickHandler
import androidx.slice.compat.SliceProviderWrapperContainer.SliceProviderWrapper
import app.palette.IconPackConfig
import app.store.ShapePickerFragment
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment
import java.util.Random

object Helpers {
    /**
     * Codes 1 to 6 map to the stage names in order; any other value, including 0, returns the text
     * "null", not a null reference.
     */
    fun stageName(i: Int): String {
        return if (i == 1) "INITIALIZE" else if (i == 2) "RESOURCE_CACHE" else if (i == 3) "DATA_CACHE" else if (i == 4) "SOURCE" else if (i == 5) "ENCODE" else if (i == 6) "FINISHED" else "null"
    }

    fun logError(t: Throwable) {
    }

    fun logJson(json: String) {
    }

    fun setIconResource(freeStyleWidgetState: FreeStyleWidgetState, imageView: ImageView) {
        // A zero resource id is skipped, so the ImageView keeps whatever drawable it already
        // shows.
        if (freeStyleWidgetState.imageResource() != 0) {
            imageView.setImageResource(freeStyleWidgetState.imageResource())
        }
    }

    /**
     * Returns false for 1, 2 and 3, true for 4 and 5, and throws NullPointerException for anything
     * else, such as 0 or 6.
     */
    fun isSpecialCode(i: Int): Boolean {
        if (i != 1 && i != 2 && i != 3) {
            return if (i != 4) {
                if (i == 5) {
                    true
                } else throw NullPointerException()
            } else true
        }
        return false
    }

    fun rotationOf(i: Int): Int {
        // Maps 1 to 4 onto quarter turns, so 3 gives 180; any other code throws.
        return if (i == 1) 0 else if (i == 2) 90 else if (i == 3) 180 else if (i == 4) 270 else throw NullPointerException()
    }

    fun computeRatio(d2: Double, d3: Double, d4: Double, d5: Double): Double {
        // Example: (2, 3, 4, 5) gives (6 + 4) / 5 = 2.0; a zero d5 yields Infinity or NaN rather
        // than an exception.
        return (d2 * d3 + d4) / d5
    }

    fun solveLinear(f: Float, f2: Float, f3: Float, f4: Float): Float {
        // Solves f * f2 + f4 * x = f3 for x; for example (1, 2, 8, 3) gives (8 - 2) / 3 = 2.
        return (f3 - (f * f2)) / f4
    }

    fun randomRange(random: Random, f: Float, f2: Float): Float {
        // nextFloat lies in [0, 1), so the result lies in [-f2, f - f2); with f = 10 and f2 = 5
        // that is [-5, 5).
        return random.nextFloat() * f - f2
    }

    fun roundScaled(f: Float, dt: Float, dt2: Float): Int {
        // Math.round on a Float rounds halves up: (1, 0.5, 3) gives 4.5, which becomes 5.
        return Math.round((f + dt) * dt2)
    }

    fun unwrapContext(sliceProviderWrapper: SliceProviderWrapper): Context {
        return sliceProviderWrapper.context
    }

    fun flushIconPackConfig(colorIconEditBottomDialogFragment: ColorIconEditBottomDialogFragment): IconPackConfig {
        // The colour cache is flushed before iconPackConfig is read from it, so the read comes
        // after the flush.
        colorIconEditBottomDialogFragment.colorCache.flush()
        return colorIconEditBottomDialogFragment.colorCache.iconPackConfig
    }

    fun concat(i: Int, str: String): String {
        return "$i$str"
    }

    fun appendHex(i: Int, sb: StringBuilder): String {
        // Hex digits are lowercase and unpadded, so 255 appends "ff" and -1 appends "ffffffff";
        // the caller's builder is changed in place.
        sb.append(Integer.toHexString(i))
        return sb.toString()
    }

    fun appendChar(sb: StringBuilder, str: String, c: Char): String {
        sb.append(str)
        sb.append(c)
        return sb.toString()
    }

    fun getStringRes(shapePickerFragment: ShapePickerFragment, resId: Int, str: String): String {
        return shapePickerFragment.resources.getString(resId)
    }

    fun singletonMap(key: String, value: String): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap[key] = value
        return hashMap
    }

    fun requireNonZero(i: Int) {
        // Throws NullPointerException only when i is 0; every non-zero value returns silently.
        if (i != 0) {
            return
        }
        throw NullPointerException()
    }

    fun addFourInts(i: Int, i2: Int, i3: Int, i4: Int, iArr: ArrayList<Int>) {
        iArr.add(i)
        iArr.add(i2)
        iArr.add(i3)
        iArr.add(i4)
    }

    fun checkNotNullMessage(i: Int, str: String) {
        // Same zero check, but the NullPointerException carries str as its message.
        if (i != 0) {
            return
        }
        throw NullPointerException(str)
    }

    fun setupView(view: View, scaleX: Float, width: Int, height: Int, listener: ClickHandler) {
        view.scaleX = scaleX
        // A plain ViewGroup.LayoutParams replaces any existing params, so parent-specific settings
        // such as margins are dropped.
        view.layoutParams = ViewGroup.LayoutParams(width, height)
        view.setOnClickListener(listener)
    }

    fun mulAddFloat(f: Float, f2: Float, f3: Float, f4: Float): Float {
        return (f * f2 * f3) + f4
    }

    fun divAddFloat(f: Float, f2: Float, f3: Float, f4: Float): Float {
        return ((f - f2) / f3) + f4
    }

    fun addFloat(f: Float, f2: Float, f3: Float, f4: Float): Float {
        return (f * f2) + f3 + f4
    }

    fun scaleOffset(f: Float, f2: Float, f3: Float, f4: Float): Float {
        // Example: (5, 1, 2, 3) gives (4 * 2) + 3 = 11.
        return ((f - f2) * f3) + f4
    }

    fun subDivMul(f: Float, f2: Float, f3: Float, f4: Float): Float {
        // Example: (2, 3, 6, 10) gives 10 - 6 / 6 = 9.
        return f4 - ((f * f2) / f3)
    }

    fun colorName(i: Int): String {
        // Codes 1 to 3 name a channel; any other value returns the text "null".
        return if (i == 1) "RED" else if (i == 2) "GREEN" else if (i == 3) "BLUE" else "null"
    }
}
