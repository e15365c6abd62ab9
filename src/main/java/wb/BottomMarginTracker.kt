package wb

import android.view.View
import android.view.ViewGroup

/** Views that take the navigation-bar inset as bottom margin; marginMap keeps each view's own margin from when it was added. */
class BottomMarginTracker : ArrayList<View>() {
    val marginMap = HashMap<View, Int>()

    override fun add(element: View): Boolean {
        marginMap[element] = (element.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        return super.add(element)
    }
}
