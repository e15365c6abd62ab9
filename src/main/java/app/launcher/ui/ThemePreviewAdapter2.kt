/*
 * Binds the static ThemePreviewActivity.loadedThemes list into square grid cells, each showing a
 * label and a preview image. onCreateViewHolder inflates the data-bound row and stores its binding
 * on the holder, and onBindViewHolder later reads it from there. The adapter also builds a
 * four-column GridLayoutManager and a SpacingDecoration for its RecyclerView.
 */
package app.launcher.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SpacingDecoration
import app.databinding2.ProgressRowBindingBase
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.os14.launcher.R

class ThemePreviewAdapter2(
    private val context: ThemePreviewActivity,
    private val activity: ThemePreviewActivity,
) : RecyclerView.Adapter<ThemeItemHolder>() {

    override fun getItemCount(): Int {
        // Counts the shared static list, so any change to loadedThemes has to be followed by a
        // notify call for the grid to stay consistent.
        return ThemePreviewActivity.loadedThemes.size
    }

    override fun onBindViewHolder(holder: ThemeItemHolder, position: Int) {
        val itemHolder = holder
        val layoutParams = itemHolder.itemView.layoutParams
        val displayMetrics = context.displayMetrics
        // Each side is 90% of the screen width split four ways, e.g. 1080 px gives 243 px, so four
        // cells fill one row.
        layoutParams.height = (displayMetrics.widthPixels * 0.9 / 4).toInt()
        layoutParams.width = (displayMetrics.widthPixels * 0.9 / 4).toInt()
        itemHolder.itemView.layoutParams = layoutParams
        val imageView = itemHolder.binding
        val appIconView = imageView.labelView
        appIconView.text = ThemePreviewActivity.loadedThemes[position].label
        val previewBitmap = ThemePreviewActivity.loadedThemes[position].bitmapFromSvg
        val iconView = imageView.iconView
        // bitmap is shown whenever bitmapFromSvg is null.
        if (previewBitmap != null) {
            iconView.setImageBitmap(ThemePreviewActivity.loadedThemes[position].bitmapFromSvg)
        } else {
            iconView.setImageBitmap(ThemePreviewActivity.loadedThemes[position].bitmap)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeItemHolder {
        val itemView: ProgressRowBindingBase =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.theme_preview_item, parent, false)
        val itemHolder = ThemeItemHolder(itemView.root)
        // Set before returning, because onBindViewHolder reads binding and needs it already
        // present.
        itemHolder.binding = itemView
        return itemHolder
    }

    val gridSpacing: SpacingDecoration
    val layoutManager: GridLayoutManager

    init {
        gridSpacing = SpacingDecoration(context, 2)
        // Orientation 1 is vertical. The final true reverses the layout, so the first item is laid
        // out at the bottom end.
        this.layoutManager = GridLayoutManager(context, 4, 1, true)
    }

}
