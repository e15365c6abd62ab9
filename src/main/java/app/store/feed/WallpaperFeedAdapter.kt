/*
 * Binds a two-column grid of wallpaper cards, followed by one trailing card that leads to more
 * wallpapers. The adapter builds its own GridLayoutManager with a SpanSizeProvider and a
 * SpacingDecoration, and reads the feed view's wallpaperDataBeans on every call. Each wallpaper
 * card shows a like count, a view shown only for latest items, a Glide thumbnail and a favorite
 * icon. Taps on the thumbnail open the detail pager, and taps on the favorite icon go to a
 * ClickDispatcher.
 */
package app.store.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SpacingDecoration
import app.databinding2.ItemCardBinding
import app.databinding2.TextBindingBase
import app.launcher.ui.ClickDispatcher
import app.launcher.ui.SpanSizeProvider
import app.listener.ClickRouter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.welrovan.theme.store.view.WallpaperFeedView
import app.drawable.PlaceholderDrawable
import repository.WallpaperRepository
import com.welrovan.os14.launcher.R

class WallpaperFeedAdapter(val feedView: WallpaperFeedView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val viewTypeNormal = 0
    val viewTypeMore = 1

    init {
        feedView.context
    }

    val layoutManager : GridLayoutManager = GridLayoutManager(feedView.context, 2)
    val decoration: SpacingDecoration

    init {
        decoration = SpacingDecoration(feedView, 3)
        layoutManager.spanSizeLookup = SpanSizeProvider(feedView, 1)
    }

    override fun getItemCount(): Int {
        val dataBeans = feedView.wallpaperDataBeans

        val view = feedView
        // Locking the list keeps this size read consistent only with writers that lock the same
        // list object. An empty list gives no positions, and n items give n + 1.
        synchronized(dataBeans) { return if (view.wallpaperDataBeans.size == 0) 0 else view.wallpaperDataBeans.size + 1 }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == feedView.wallpaperDataBeans.size) viewTypeMore else viewTypeNormal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as WallpaperViewHolder
        val view = this.feedView
        // Uses the type the holder was created with rather than recomputing it, so the binding
        // cast matches the inflated layout.
        val itemViewType = itemHolder.itemViewType
        val binding = itemHolder.binding
        if (itemViewType == viewTypeNormal) {
            // Without a context the card is left unbound, since Glide and the repository both need
            // it.
            if (view.context == null) return
            val dataBeans = view.wallpaperDataBeans[position]
            val itemCardBinding = binding as ItemCardBinding
            itemCardBinding.titleText.setText(dataBeans.likeCount.toString())

            if (dataBeans.isLatest) {
                itemCardBinding.thumbnail.visibility = View.VISIBLE
            } else {
                itemCardBinding.thumbnail.visibility = View.GONE
            }
            if (dataBeans.thumbUrl.length > 0) {
                val request = Glide.with(view.context)
                    .load(dataBeans.thumbUrl)
                    .placeholder(PlaceholderDrawable(itemCardBinding.actionIcon)) as RequestBuilder<*>
                ArrayList<Any>()
                request.into(itemCardBinding.actionIcon)
            }
            // The card opens the wallpaper's detail pages.
            itemCardBinding.actionIcon.setOnClickListener { view.context.startActivity(android.content.Intent(view.context, com.welrovan.theme.store.WallpaperDetailPagerActivity::class.java).putExtra("extra_bean", dataBeans)) }
            // The favorite flag is re-read from the repository on each bind and written onto the
            // bean. The bean handed to the click listener below therefore starts from the stored
            // state.
            dataBeans.favorite = WallpaperRepository.isFavorite(view.context, dataBeans.name)
            itemCardBinding.leadingIcon.setImageResource(if (dataBeans.favorite) R.drawable.ic_like2 else R.drawable.ic_like)
            val leadingIcon = itemCardBinding.leadingIcon
            // A fresh listener on each bind ties the icon to this card's current bean and binding.
            leadingIcon.setOnClickListener(ClickDispatcher(dataBeans, 3, itemCardBinding, view))
        } else {
            // The more card binds no data from the list; only its handler and label are set.
            val moreLiveWallpaperBinding = binding as TextBindingBase
            val resClickListener = ClickRouter(view, 17)
            moreLiveWallpaperBinding.textView.setOnClickListener(resClickListener)
            moreLiveWallpaperBinding.textView.setText(com.welrovan.os14.launcher.R.string.store_more_wallpapers)
        }
    }

    /**
     * The normal type inflates wallpaper_feed_item_view, while the more card reuses the theme
     * feeds' theme_more_item layout. The binding is stored on the holder after construction, for
     * onBindViewHolder to cast.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = feedView
        val holder: WallpaperViewHolder
        if (viewType == viewTypeNormal) {
            val cardBinding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                    LayoutInflater.from(view.context), R.layout.wallpaper_feed_item_view, parent, false) as ItemCardBinding
            holder = WallpaperViewHolder(cardBinding.root)
            holder.binding = cardBinding
        } else {
            val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(LayoutInflater.from(view.context),
                    R.layout.theme_more_item, parent, false) as TextBindingBase
            holder = WallpaperViewHolder(binding.getRoot())
            holder.binding = binding
        }
        return holder
    }

}
