package app.jalrovik

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.bean.Decoration
import java.io.File

class DecorationGridAdapter(
    val fragment: DecorationFragment,
    val context: Context, val decorations: ArrayList<Decoration>,
    val listener: DecorationAddAction, val pickListener: DecorationRemoveAction
) : RecyclerView.Adapter<KeyBindingHolder>() {

    /**
     * Adapter position of the highlighted cell; starts at the first cell.
     */
    var selectedPosition = 0

    // One extra cell at the end holds the "add" button
    override fun getItemCount() = decorations.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyBindingHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ImageQuadBindingBase.inflate(inflater, parent, false)

        return KeyBindingHolder(binding)
    }

    override fun onBindViewHolder(holder: KeyBindingHolder, position: Int) {
        val decorations = decorations
        val total = decorations.size
        holder.binding.run {
            // Positions below the list size are decorations; position total is the add cell, so
            // with 3 decorations it is position 3.
            if (position < total) {
                val decoration = decorations[position]
                // Icon pack drawables take priority; only when none is found is the user file
                // tried.
                var bitmap = fragment.iconPackManager.getDrawable(
                    context.resources, context.packageName, decoration.name, null
                )?.toBitmap()

                if (bitmap == null) {
                    val fileName = decoration.name
                    val filePath = "${context.getExternalFilesDir(null)?.absolutePath}/icon_studio/decoration/"
                    val file = File("$filePath$fileName")
                    if (file.exists()) {
                        bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    }
                }
                // A null bitmap clears the image.
                c.setImageBitmap(bitmap)

                // Disabled decorations are shown grayscale by setting saturation to 0.
                if (decoration.enabled) {
                    c.clearColorFilter()
                } else {
                    c.colorFilter = ColorMatrixColorFilter(
                        ColorMatrix().apply { setSaturation(0f) }
                    )
                }
            }

            // Both d and b appear only on the selected cell.
            d.visibility = if (position == selectedPosition) {
                View.VISIBLE
            } else {
                View.GONE
            }

            b.visibility = if (position == selectedPosition) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The add cell hides c, b and d even when it is the selected position.
            if (position == total) {
                a.visibility = View.VISIBLE
                c.visibility = View.GONE
                b.visibility = View.GONE
                d.visibility = View.GONE
            } else {
                a.visibility = View.GONE
                c.visibility = View.VISIBLE
            }

            c.setOnClickListener {
                // adapterPosition is read at click time, so it reflects moves made since binding.
                listener.pick(holder.adapterPosition, true)
            }
            a.setOnClickListener {
                // The current selection is passed along with the clicked position.
                pickListener.add(holder.adapterPosition, selectedPosition)
            }
            b.setOnClickListener {
                // Passes the position captured when this cell was bound.
                pickListener.remove(position)
            }
        }
    }
}
