/*
 * Keeps a grid cell's thumbnail ImageView. It is found once when the holder is made, so binding
 * does not search the view tree again.
 */
package app.iconpack

import com.welrovan.os14.launcher.R
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

public class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    public val thumbnail: ImageView
    init {
        // The !! throws if the inflated layout has no view with this id.
        thumbnail = itemView.findViewById<ImageView>(R.id.icon_studio_thumbnail)!!
    }
}
