/*
 * When the decoration grid reports an index, either a fresh Decoration is created and selected or
 * an existing one is selected. After either case the owner fragment rebuilds its controls for the
 * selected decoration.
 */
package app.jalrovik

import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.bean.Decoration

class DecorationAddAction(
    private val recycler: RecyclerView,
    private val decorations: ArrayList<Decoration>,
    private val owner: DecorationFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The value must be a non-null Int. An index equal to the list size stands for the slot
        // after the last entry, so with 3 decorations, index 3 creates a new one.
        val index = value!! as Int

        if (index == decorations.size) {
            owner.decoration = Decoration()
            owner.decorations.add(owner.decoration)
            val adapter = recycler.adapter as DecorationGridAdapter
            // The adapter keeps its own list, so it is cleared and refilled from this action's
            // list before it is told that everything changed.
            adapter.decorations.clear()
            adapter.decorations.addAll(decorations)
            adapter.notifyDataSetChanged()
        } else {
            owner.decoration = decorations[index]
        }
        owner.setupControls()
    }
}
