/*
 * Caches a rendered preview bitmap while the view is attached, and shows it only if the holder is
 * still bound to that item.
 */
package app.holder

import android.graphics.Bitmap
import items.IconItem
import com.galnerel.edit.studio.R

class ApplyBitmapCoroutine(
    val holder: AppBindingHolder,
    val fragment: IconPickerFragment,
    val item: IconItem,
    val bitmap: Bitmap?
) {
    fun run() {
        val binding = holder.binding!!
        val view = binding.previewImage

        if (view.isAttachedToWindow) {
            fragment.bitmapCache[item] = bitmap
            // A recycled holder carries another item's tag, so a late render does not overwrite
            // it.
            if (binding.root.getTag(R.id.view_tag) == item)
                view.setImageBitmap(bitmap)
        }
    }
}
