/*
 * Applies values that other dialogs deliver to the decoration screen. Mode 0 appends a list of
 * options to the shown items, and any other mode names the selected decoration after one option
 * and saves.
 */
package app.jalrovik

import theme.ThemePaths
import java.util.Objects

class DecorationUpdateAction(
    private val owner: DecorationFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when(mode) {
            0 -> {
                val list = value!! as List<OptionsItem>
                Objects.toString(list)
                // A new list is built from the items plus the incoming list, so decorationItems
                // itself is left unchanged and only the adapter receives the combined list.
                val newList = owner.decorationItems + list
                owner.decorationAdapter.submitList(newList)
            }

            else -> {
                // The value must be a non-null OptionsItem. Only its name is used.
                val option = value!! as OptionsItem
                owner.decoration.name = option.name

                ThemePaths.saveConfig(owner.requireContext())

                owner.decorationListAdapter.notifyDataSetChanged()
            }
        }
    }
}
