/*
 * Backs two different lists, fixed by which constructor ran. The two-argument form (type 0) gives
 * the wallpaper pager's bottom bar rows, each a data-bound download button whose clicks go to
 * DetailClickListener with the row position. The no-argument form (type 1) shows icon pack entries
 * in a SearchActivity: a capitalized label, an icon loaded by Glide from the entry's category
 * value, and a click handler only when listener is set. For type 1 the caller must assign items
 * and activity before the list is shown, or the lateinit access throws.
 */
package app.store.theme

import com.welrovan.os14.launcher.R

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.w3_2
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.search.SearchActivity
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import com.midelor.ToolbarActivity

import androidx.databinding.DataBindingUtil
import app.databinding2.DownloadButtonBinding
import suggest.SuggestionListener
import app.shortcut.IconPackEntry
import recycler.IconViewHolder

import java.util.Locale

class ThumbnailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    lateinit var items: ArrayList<out Any?>
    private val type: Int
    var listener: Any? = null

    constructor() : super() {
        this.type = 1
    }

    constructor(activity: WallpaperDetailPagerActivity, items: ArrayList<out Any?>) : super() {
        this.type = 0
        this.items = items
        this.activity = activity
    }

    /**
     * Must be a WallpaperDetailPagerActivity for type 0 and a SearchActivity for type 1, since
     * each path casts it to that class.
     */
    lateinit var activity: ToolbarActivity

    override fun getItemCount(): Int {
        return when (type) {
            0 -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val holder = viewHolder as DetailViewHolder
                holder.contentView.downloadButton.setOnClickListener(
                    DetailClickListener(
                        this,
                        position,
                        0,
                        holder
                    )
                )
            }

            else -> {
                viewHolder as IconViewHolder
                var packageName = (items[position] as IconPackEntry).packageName
                // "cnn" becomes "CNN", and anything else gets its first character uppercased, so
                // "weather" shows as "Weather". An empty name makes substring throw; the exception
                // is swallowed and the empty name is shown.
                if (packageName == "cnn") {
                    packageName = packageName.uppercase(Locale.getDefault())
                } else {
                    try {
                        packageName =
                            packageName.substring(0, 1).uppercase(Locale.getDefault()) + packageName.substring(1)
                    } catch (e: Exception) {
                    }
                }
                viewHolder.label.text = packageName
                Glide.with(activity as SearchActivity)
                    .load((items[position] as IconPackEntry).category)
                    .into(viewHolder.icon)
                // The row click handler is attached only while a listener is present.
                if ((listener as SuggestionListener?) != null) {
                    viewHolder.itemView.setOnClickListener(w3_2(9, this, viewHolder))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (type) {
            0 -> {
                val inflater = LayoutInflater.from(activity as WallpaperDetailPagerActivity)
                // The binding is stored on the holder as contentView so onBindViewHolder can reach
                // the download button. The button's idle and finished texts are set once here
                // rather than on every bind.
                val itemBinding =
                    DataBindingUtil.inflate<DownloadButtonBinding>(inflater, R.layout.wallpaper_preview_bottom_bar_layout, parent, false)
                val detail = itemBinding as DownloadButtonBinding
                val view = itemBinding.getRoot()
                val detailViewHolder = DetailViewHolder(view)
                detailViewHolder.contentView = detail
                detail.downloadButton.setNormalText(parent.context.getString(R.string.menu_theme_detail_download))
                detail.downloadButton.setDownloadCompleteText(parent.context.getString(R.string.set_wallpaper))
                return detailViewHolder
            }

            else -> {
                val view = LayoutInflater.from(activity as SearchActivity)
                    .inflate(R.layout.item_search_iconpack_view, parent, false)
                val viewHolder = IconViewHolder(view)
                viewHolder.icon = view.findViewById<ImageView>(R.id.icon)
                viewHolder.label = view.findViewById<TextView>(R.id.app_label)
                return viewHolder
            }
        }
    }
}
