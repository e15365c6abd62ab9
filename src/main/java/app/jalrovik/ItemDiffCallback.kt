/*
 * Tells DiffUtil whether two list entries are the same item and whether their contents match,
 * using the comparison that type selects.
 */
package app.jalrovik

import androidx.recyclerview.widget.DiffUtil
import app.iconpack.ImageItem
import items.IconItem

/**
 * type selects the item class: 0 and 1 OptionsItem by name, 2 ImageItem by path, others IconItem by
 * key. A list of another class throws ClassCastException.
 */
class ItemDiffCallback(val type: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * Identity is the name for OptionsItem, the path for ImageItem and the key for IconItem.
     * Renaming an option therefore counts as a removal plus an insertion.
     */
    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        return when (type) {
            0 -> {
                old as OptionsItem
                new as OptionsItem
                old.name == new.name
            }
            1 -> {
                old as OptionsItem
                new as OptionsItem
                old.name == new.name
            }
            2 -> {
                old as ImageItem
                new as ImageItem
                old.path == new.path
            }
            else -> {
                old as IconItem
                new as IconItem
                old.key == new.key
            }
        }
    }

    /**
     * This is called only for pairs that areItemsTheSame has already matched.
     */
    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        return when (type) {
            0 -> {
                old as OptionsItem
                new as OptionsItem
                // Contents are compared with OptionsItem's equals.
                old == new
            }
            1 -> {
                old as OptionsItem
                new as OptionsItem
                old == new
            }
            2 -> {
                old as ImageItem
                new as ImageItem
                old == new
            }
            else -> {
                old as IconItem
                new as IconItem
                old.key == new.key
            }
        }
    }
}
