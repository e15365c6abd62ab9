/*
 * Sets item offsets for a RecyclerView in one of two modes, chosen by the constructor argument.
 * Mode 0 adds top and left spacing by grid column. Any other mode reloads the horizontal spacing
 * from dimension resources and gives the first and last items edge spacing on their outer side.
 */
package app.freestyle

import com.welrovan.os14.launcher.R

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DisplayUtil

class SpacingItemDecoration2 constructor(val mode:Int) :
    RecyclerView.ItemDecoration() {
    var edgeSpacing :Int=0
    var innerSpacing :Int=0


    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // In mode 0 the spacing fields keep the values they already hold, and innerSpacing serves
        // as the column count. With innerSpacing 2, position 5 lands in column 1 and gets
        // edgeSpacing on its left.
        if(mode==0){
            val position = parent.getChildAdapterPosition(view)
            val column = position % innerSpacing

            outRect.top = edgeSpacing*2
            if (column == 1) {

                outRect.left = edgeSpacing
            }
            return
        }

        val adapter: RecyclerView.Adapter<*> = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)

        edgeSpacing =
            parent.resources.getDimension(R.dimen.job_edge_spacing_horizontal).toInt()
        innerSpacing =
            (parent.resources.getDimension(R.dimen.job_inner_spacing_horizontal)).toInt()

        // Layout is treated as RTL only when DisplayUtil.supportsRtl is set and the parent is not
        // laid out LTR.
        val isLTR: Boolean = if (DisplayUtil.supportsRtl && parent.layoutDirection != View.LAYOUT_DIRECTION_LTR) {
            false
        } else {
            true
        }

        // The first item is checked before the last, so a list with one item gets the first-item
        // offsets. Under LTR, position 0 gets edgeSpacing on the left and innerSpacing on the
        // right, and under RTL these are swapped.
        if (position == 0) {
            outRect.left = if (isLTR) edgeSpacing else innerSpacing
            outRect.right = if (isLTR) innerSpacing else edgeSpacing
        } else if (position == adapter.itemCount - 1) {
            outRect.right = if (isLTR) edgeSpacing else innerSpacing
            outRect.left = if (isLTR) innerSpacing else edgeSpacing
        } else {
            outRect.right = innerSpacing
            outRect.left = innerSpacing
        }
        return
    }

}
