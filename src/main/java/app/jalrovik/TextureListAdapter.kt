/*
 * Shows the textures to choose from as a grid and passes the tapped OptionsItem to
 * textureListener. Items are diffed by name. Each image comes from a bundled drawable of that name
 * or, failing that, from a file in the external icon_studio/texture folder.
 */
package app.jalrovik

import com.welrovan.os14.launcher.R

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import java.io.File

class TextureListAdapter(val fragment: TextureFragment, val textureListener: (OptionsItem) -> Unit)
    : ListAdapter<Any, PreviewHolder>(ItemDiffCallback(1)) {

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): PreviewHolder {
        val root = LayoutInflater.from(fragment.context)
            .inflate(R.layout.grid2_item_layout, parent, false) as ImageView

        return PreviewHolder(root)
    }

    override fun onBindViewHolder(holder: PreviewHolder, position: Int) {
        val info = getItem(position) as OptionsItem
        // This throws if the fragment is detached while a bind runs.
        val ctx = fragment.context!!

        val drawableId = ctx.resources.getIdentifier(
            info.name, "drawable", fragment.requireContext().packageName)

        holder.imageView.run {
            if (drawableId != 0) {
                setImageResource(drawableId)
                // Bundled textures are tinted white, while user files keep their own colours. The
                // other branch clears the filter because views are reused.
                setColorFilter(Color.WHITE)
            } else {
                clearColorFilter()

                // Not a bundled drawable: fall back to a user-added file
                val name = info.name
                val dir = "${fragment.requireContext().getExternalFilesDir(null)?.absolutePath}/icon_studio/texture/"
                val file = File("$dir$name")
                if (file.exists()) {
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    setImageBitmap(bitmap)
                }
            }
            setOnClickListener {
                textureListener(info)
            }
        }
    }
}
