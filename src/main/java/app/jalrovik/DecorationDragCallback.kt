/*
 * Lets the user reorder decoration cells by dragging, while the trailing add cell stays fixed.
 * getMovementFlags allows drag in all four directions for every cell except the last one.
 * canDropOver refuses the last cell as a target. onMove then walks the item through both lists,
 * notifies the adapter and saves the config.
 */
package app.jalrovik

import theme.ThemePaths
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.Decoration
import java.util.Collections

class DecorationDragCallback(val adapter: DecorationGridAdapter,
    val items: ArrayList<Decoration>, val fragment: DecorationFragment)
    : ItemTouchHelper.Callback() {

    // The trailing "add" cell can never be a drop target
    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return target.adapterPosition != (adapter.itemCount - 1)
    }

    /**
     * The swipe flags are zero in getMovementFlags, so no swipe ever reaches this method.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (viewHolder.adapterPosition == adapter.itemCount - 1) {
            makeMovementFlags(0, 0)
        } else {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val start = viewHolder.adapterPosition
        val end = target.adapterPosition

        if (start != adapter.itemCount - 1 && end != adapter.itemCount - 1) {
            // Adjacent swaps move the dragged item one slot at a time. Moving from 1 to 3 swaps
            // 1↔2 and then 2↔3, so the items in between each slide back by one.
            if (start < end) {
                for (i in start until end) {
                    Collections.swap(adapter.decorations, i, i + 1)
                    Collections.swap(items, i, i + 1)
                }
            } else {
                for (i in start downTo end + 1) {
                    Collections.swap(adapter.decorations, i, i - 1)
                    Collections.swap(items, i, i - 1)
                }
            }
            adapter.notifyItemMoved(start, end)

            // This runs on every step of a drag, not only when the drag ends.
            ThemePaths.saveConfig(fragment.requireContext())

            return true
        } else {
            return false
        }
    }
}
