/*
 * Removes the decoration at a given index and refreshes the grid from the remaining list. It then
 * saves the theme config.
 */
package app.jalrovik

import androidx.recyclerview.widget.RecyclerView
import theme.ThemePaths
import com.galnerel.edit.studio.bean.Decoration

class DecorationRemoveAction(
    private val recycler: RecyclerView,
    private val list: ArrayList<Decoration>,
    private val owner: DecorationFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val index = value!! as Int
        // A null value or an index outside 0 until size throws, so nothing is refreshed or saved
        // in that case.
        list.removeAt(index)
        val adapter = recycler.adapter as DecorationGridAdapter
        adapter.decorations.clear()
        adapter.decorations.addAll(list)
        adapter.notifyDataSetChanged()

        ThemePaths.saveConfig(owner.requireContext())
    }
}
