/*
 * Forwards each window-insets dispatch to ToolbarActivity.applyInsets, along with the stored
 * bottom flag and activity. It then returns the insets unconsumed.
 */
package wb

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.midelor.ToolbarActivity

/** Hands the window insets of a ToolbarActivity's root to ToolbarActivity.applyInsets. */
class InsetsListener(private val adjustBottom: Boolean, private val activity: ToolbarActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        ToolbarActivity.applyInsets(adjustBottom, activity, v, insets)
        return insets
    }
}
