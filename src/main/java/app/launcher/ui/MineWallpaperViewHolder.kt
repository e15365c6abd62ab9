package app.launcher.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemCardBinding

/** A row of the "Mine" wallpapers: a saved wallpaper's card, or a header with its text. */
class MineWallpaperViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    var binding: ItemCardBinding? = null

    @JvmField
    var headerText: TextView? = null
}
