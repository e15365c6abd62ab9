/*
 * Marks only the indicator image at the selected pager position as selected; pageCount is read on
 * every call, so later changes to its element apply.
 */
package app.store

import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class IndicatorPageListener(private val pageCount: Ref.IntRef, private val fragment: ShapePickerFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {

        for (i in 0 until pageCount.element) {
            val imageView: ImageView = fragment.binding.indicatorLayout.getChildAt(i) as ImageView
            imageView.isSelected = i == position
        }
    }
}
