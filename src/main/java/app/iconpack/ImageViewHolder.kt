package app.iconpack

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.m2_2

public class ImageViewHolder(itemView: View) : m2_2(itemView) {

    public val thumbnail: ImageView
    init {
        // Looked up once per holder, so each bind reuses the view.
        thumbnail = itemView.findViewById(2131362959)
    }
}
