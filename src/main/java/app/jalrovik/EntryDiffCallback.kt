package app.jalrovik

import androidx.recyclerview.widget.DiffUtil
import androidx.documentfile.provider.DocumentFile

/**
 * Diff callback for the entries shown by [IconShapeAdapter].
 */
class EntryDiffCallback : DiffUtil.ItemCallback<DocumentFile>() {

    /**
     * Checks if two items represent the same entry.
     * Uses the name as identifier.
     */
    @Override
    override fun areItemsTheSame(oldItem: DocumentFile, newItem: DocumentFile): Boolean {
        // Entries with equal names count as the same item even if other fields differ; two null
        // names also match.
        return oldItem.name == newItem.name
    }

    /**
     * Checks if the content of two items is identical.
     */
    override fun areContentsTheSame(oldItem: DocumentFile, newItem: DocumentFile): Boolean = oldItem == newItem
}
