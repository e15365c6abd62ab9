/*
 * ListAdapter over DocumentFiles, diffed by EntryDiffCallback, that shows each file's name as a
 * label and hands the tapped file to the listener given at construction.
 */
package app.jalrovik

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.galnerel.edit.studio.R
import androidx.documentfile.provider.DocumentFile

class IconShapeAdapter(val listener: (DocumentFile) -> Unit) :
    ListAdapter<DocumentFile, LabelViewHolder>(EntryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_icon_label, parent, false)
        return LabelViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val item = getItem(position)
        // A null name leaves the label empty; the label is the file name without its extension.
        val label = item.name?.substringBeforeLast('.')
        // For "a.b.png" the label is "a.b"; a name with no dot is shown whole.
        holder.titleView.text = label
        // Each bind replaces the click listener, so a recycled row reports the file it currently
        // shows.
        holder.itemView.setOnClickListener {
            listener(item)
        }
    }
}
