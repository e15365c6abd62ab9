/*
 * Shows the decorations as a grid of image cells followed by one add cell, and marks the selected
 * cell. Each cell's image comes from a bundled drawable named after the decoration. Failing that,
 * it comes from a file of that name in the app's external icon_studio/decoration folder. A tap on
 * the image or on the add button passes the position to listener, and a tap on the second image
 * passes it to pickListener.
 */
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
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.binding.ImageQuadBindingBase
import java.io.File

class DecorationGridAdapter(
    val fragment: DecorationFragment,
    val context: Context, val decorations: ArrayList<Decoration>,
    val listener: DecorationAddAction, val pickListener: DecorationRemoveAction
) : RecyclerView.Adapter<KeyBindingHolder>() {

    /**
     * This is the position whose second and fourth images are shown, and it starts at the first
     * cell. Nothing here rebinds cells when it changes.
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
            // Only real decorations load an image; the add cell, at position == total, skips this
            // block.
            if (position < total) {
                val decoration = decorations[position]
                // getIdentifier returns 0 when no drawable has that name, which sends the lookup
                // on to the file below.
                val resId = context.resources.getIdentifier(decoration.name, "drawable", context.packageName)
                var bitmap = if (resId != 0) ResourcesCompat.getDrawable(context.resources, resId, null)?.toBitmap() else null

                if (bitmap == null) {
                    val fileName = decoration.name
                    // If external storage is unavailable, the path starts with "null" and the file
                    // is not found. The bitmap then stays null and the image is empty.
                    val filePath = "${context.getExternalFilesDir(null)?.absolutePath}/icon_studio/decoration/"
                    val file = File("$filePath$fileName")
                    if (file.exists()) {
                        bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    }
                }
                thirdImage.setImageBitmap(bitmap)

                // A disabled decoration is drawn grey by a zero-saturation filter. The filter is
                // cleared for enabled ones because holders are reused.
                if (decoration.enabled) {
                    thirdImage.clearColorFilter()
                } else {
                    thirdImage.colorFilter = ColorMatrixColorFilter(
                        ColorMatrix().apply { setSaturation(0f) }
                    )
                }
            }

            // Both fourthImage and secondImage appear only on the selected cell.
            fourthImage.visibility = if (position == selectedPosition) {
                View.VISIBLE
            } else {
                View.GONE
            }

            secondImage.visibility = if (position == selectedPosition) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The add cell hides the third, second and fourth images even when it is the selected position.
            if (position == total) {
                firstImage.visibility = View.VISIBLE
                thirdImage.visibility = View.GONE
                secondImage.visibility = View.GONE
                fourthImage.visibility = View.GONE
            } else {
                firstImage.visibility = View.GONE
                thirdImage.visibility = View.VISIBLE
            }

            // After a drag reorder, the holder's position changes without a rebind, so the
            // position is read from the holder rather than from the bind argument.
            thirdImage.setOnClickListener {
                listener(holder.adapterPosition)
            }
            firstImage.setOnClickListener {
                // The add cell's position is one past the last decoration: a new one is added.
                listener(holder.adapterPosition)
            }
            secondImage.setOnClickListener {
                // Passes the position read at click time.
                pickListener(holder.adapterPosition)
            }
        }
    }
}
