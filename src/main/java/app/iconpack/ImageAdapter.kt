package app.iconpack

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.d_2
import androidx.recyclerview.widget.x0_2
import coil3.SingletonImageLoader

public class ImageAdapter(diffCallback: d_2<ImageItem>) : x0_2<ImageItem, ImageViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // attachToRoot is false because the RecyclerView attaches rows itself; passing parent
        // still applies its layout params.
        val root = LayoutInflater.from(parent.context).inflate(2131558844, parent, false)
        return ImageViewHolder(root)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Throws if the current list holds null at position.
        val model = getItem(position)!!
        val view = holder.thumbnail
        val context: Context = view.context
        SingletonImageLoader.get(context)
        // Kotlin's error() throws an IllegalStateException whose message is the drawable id
        error(2131233152)
    }

}
