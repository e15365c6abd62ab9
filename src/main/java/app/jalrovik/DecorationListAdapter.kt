/*
 * Shows the decorations to choose from as a grid of images and hands the tapped item to listener.
 * Items must be OptionsItem and are diffed by name. Each image is a bundled drawable named after
 * the item or, failing that, a file in the external icon_studio/decoration folder.
 */
package app.jalrovik

import com.welrovan.os14.launcher.R

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import java.io.File

class DecorationListAdapter(val fragment: DecorationFragment, val listener: DecorationUpdateAction)
    : ListAdapter<Any, ImageHolder>(ItemDiffCallback(0)) {

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ImageHolder {
        val root = LayoutInflater.from(fragment.context)
            .inflate(R.layout.grid2_item_layout, parent, false) as ImageView

        return ImageHolder(root)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // Every item is cast to OptionsItem; any other type throws ClassCastException.
        val info = getItem(position) as OptionsItem
        // This throws if the fragment is detached while a bind runs.
        val ctx = fragment.context!!

        val drawableId = ctx.resources.getIdentifier(
            info.name, "drawable", fragment.requireContext().packageName)

        holder.imageView.run {
            if (drawableId != 0) {
                setImageResource(drawableId)
            } else {
                // Not a bundled drawable: fall back to a user-added file
                val name = info.name
                val dir = "${fragment.requireContext().getExternalFilesDir(null)?.absolutePath}/icon_studio/decoration/"
                val file = File("$dir$name")
                // When neither source exists, the view is left as it was, so a recycled view keeps
                // its previous image.
                if (file.exists()) {
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    setImageBitmap(bitmap)
                }
            }
            setOnClickListener {
                listener(info)
            }
        }
    }
}
