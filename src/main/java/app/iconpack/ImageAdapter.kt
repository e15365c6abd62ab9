/*
 * Binds a list of Any into grid cells. Each cell inflates the thumbnail layout, Glide loads the
 * item's file into it, and a tap anywhere on the cell goes to onTap. Diffing is left to the
 * callback passed in.
 */
package app.iconpack

import com.welrovan.os14.launcher.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import java.io.File

public class ImageAdapter(diffCallback: DiffUtil.ItemCallback<Any>, val onTap: (ImageItem) -> Unit) : ListAdapter<Any, ImageViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.icon_studio_image_item, parent, false)
        return ImageViewHolder(root)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Every element is cast to ImageItem, so any other type in the list throws here.
        val model = getItem(position)!! as ImageItem
        val view = holder.thumbnail
        val context: Context = view.context
        // The image file goes into the thumbnail; a file that cannot be read shows the error drawable.
        Glide.with(context).load(File(model.path)).error(R.drawable.image_load_error).into(view)
        // The listener is set again on each bind, so a recycled cell reports the item it now
        // shows.
        holder.itemView.setOnClickListener { onTap(model) }
    }

}
