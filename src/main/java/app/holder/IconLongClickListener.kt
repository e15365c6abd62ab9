package app.holder

import android.view.View
import items.IconItem

class IconLongClickListener(
    val fragment: IconPickerFragment,
    val item: IconItem
) : View.OnLongClickListener {

    /**
     * Returning true consumes the long press, so no click follows once the sheet is dismissed.
     */
    override fun onLongClick(v: View): Boolean {
        fragment.onItemLongClick(item)
        fragment.dismiss()
        return true
    }

}
