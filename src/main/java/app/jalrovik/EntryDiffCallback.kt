package app.jalrovik

import androidx.recyclerview.widget.DiffUtil
import e1.DocumentFileNode

/**
 * Diff callback for the entries shown by [IconShapeAdapter].
 */
class EntryDiffCallback : DiffUtil.ItemCallback<DocumentFileNode>() {

    /**
     * Checks if two items represent the same entry.
     * Uses the name as identifier.
     */
    @Override
    override fun areItemsTheSame(oldItem: DocumentFileNode, newItem: DocumentFileNode): Boolean {
        // Entries with equal names count as the same item even if other fields differ; two null
        // names also match.
        return oldItem.name == newItem.name
    }

    /**
     * Checks if the content of two items is identical.
     */
    override fun areContentsTheSame(oldItem: DocumentFileNode, newItem: DocumentFileNode): Boolean = oldItem == newItem
}
