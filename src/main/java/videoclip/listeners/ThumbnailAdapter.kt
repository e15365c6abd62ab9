/*
 * Supplies the clip container's thumbnail strip, with one item per entry of container.list, each
 * sized to frameItemWidth. A non-null entry is read as an image file path and decoded into the
 * item's image. A null entry shows a fixed drawable.
 */
package videoclip.listeners

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.videoclip.ClipContainer
import java.io.FileInputStream

class ThumbnailAdapter(private val container: ClipContainer) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = container.list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558806, parent, false)
        val holder = ThumbnailViewHolder(view)
        view.findViewById<TextView>(2131364406)
        holder.imageView = view.findViewById(2131362957)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ThumbnailViewHolder
        val params = h.itemView.layoutParams
        // The width is set on every bind because frameItemWidth is recomputed when the container
        // lays out.
        params.width = container.frameItemWidth
        h.itemView.layoutParams = params

        val src = container.list[position]
        val imageView = h.imageView!!
        if (src != null) {
            // Non-null entries must be String paths. A missing file makes the FileInputStream
            // constructor throw out of the bind.
            val path = container.list[position] as String
            var bitmap: Bitmap? = null
            val fis = FileInputStream(path)
            val opts = try {
                val options = BitmapFactory.Options()
                options.inPurgeable = true
                options.inInputShareable = true
                options
            } catch (e: Throwable) {
                fis.close()
                throw e
            }
            // Decode errors are swallowed, leaving bitmap null, so setImageBitmap clears the image
            // rather than showing a stale one.
            try {
                bitmap = BitmapFactory.decodeStream(fis, null, opts)
            } catch (ignored: Throwable) {
            }
            fis.close()
            imageView.setImageBitmap(bitmap)
        } else {
            imageView.setImageResource(2131231944)
        }
    }
}
