/*
 * Binds a two-column grid of live wallpaper cards, followed by one trailing card that leads to
 * more live wallpapers. The adapter reads the feed view's wallpaperItems on every call and builds
 * its own GridLayoutManager with a span lookup. Each card loads its thumbnail through Glide and
 * shows the name and a like count. Taps on the image open PreviewActivity, and taps on the status
 * icon go to a FavoriteToggleListener. Both card kinds share LiveWallpaperViewHolder and differ
 * only in the binding stored on it.
 */
package app.store.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ActionClickListener
import app.launcher.task.ConfigInit
import app.launcher.ui.HeaderSpanSizeLookup
import app.databinding2.AvatarCardBinding
import app.databinding2.TextBindingBase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.liveeffectlib.preview.PreviewActivity
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import folder.AdapterDataObserver
import tasks.BackgroundTaskRunner
import com.welrovan.os14.launcher.R

class LiveWallpaperFeedAdapter(val view: LiveWallpaperFeedView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids; position wallpaperItems.size is the only one of type viewTypeMore.
     */
    private val viewTypeNormal = 0
    val viewTypeMore = 1

    init {
        view.context
    }

    val layoutManager : GridLayoutManager = GridLayoutManager(view.context, 2)
    val clickAction: AdapterDataObserver

    init {
        clickAction = AdapterDataObserver(view, 5)
        layoutManager.spanSizeLookup = HeaderSpanSizeLookup(view, 2)
    }

    override fun getItemCount(): Int {
        val feedView = view
        // The extra position holds the more card, so 4 items give 5 positions, with the more card
        // at position 4; an empty list shows no more card either.
        return if (feedView.wallpaperItems.size == 0) 0 else feedView.wallpaperItems.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == view.wallpaperItems.size) viewTypeMore else viewTypeNormal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The binding cast follows the type from getItemViewType, which must agree with the type
        // the holder was created for in onCreateViewHolder.
        val itemHolder = holder as LiveWallpaperViewHolder
        val view = this.view
        val itemViewType = getItemViewType(position)
        val binding = itemHolder.binding
        if (itemViewType == viewTypeNormal) {
            val avatarCardBinding = binding as AvatarCardBinding
            val layoutParams = itemHolder.itemView.layoutParams
            val wallpaperItem = view.wallpaperItems[position]
            val request = Glide.with(view.context)
                .load(wallpaperItem.thumbnailUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(view.requestOptions)
            val imageView = avatarCardBinding.avatarImage
            request.into(imageView)
            // Adds one when the user has liked the item, so a stored count of 40 shows as 41.
            var likeCount = wallpaperItem.likeCount
            if (ConfigInit.isLiked(view.context, wallpaperItem.name)) {
                likeCount++
            }
            val binding2Listener = wallpaperItem.name
            avatarCardBinding.subtitleText.setText(binding2Listener)
            avatarCardBinding.nameText.setText("$likeCount")
            // INVISIBLE rather than GONE keeps the badge's space in the card layout.
            avatarCardBinding.badgeImage.visibility =
                if (BackgroundTaskRunner.hideBadges && !wallpaperItem.alwaysShowBadge) View.INVISIBLE else View.VISIBLE
            avatarCardBinding.infoContainer.visibility = View.VISIBLE

            // The listener is built on each bind with this card's item, binding and position, so a
            // recycled card never keeps a previous item's handler.
            val onClickListener = FavoriteToggleListener(view, wallpaperItem, avatarCardBinding, this, position)
            avatarCardBinding.statusIcon.setOnClickListener(onClickListener)
            imageView.setOnClickListener { PreviewActivity.start(view.context, wallpaperItem, false) }
        } else {
            val binding1 = binding as TextBindingBase
            val resClickListener = ActionClickListener(view, 19)
            binding1.textView.setOnClickListener(resClickListener)
            binding1.textView.setText(com.welrovan.os14.launcher.R.string.store_more_live_wallpapers)
        }
    }

    /**
     * Inflates a different layout per view type. The binding is set after construction, so a
     * holder is only complete once this method returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val feedView = view
        val holder: LiveWallpaperViewHolder
        if (viewType == viewTypeNormal) {
            val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                    LayoutInflater.from(feedView.context), R.layout.theme_latest_view_item, parent, false) as AvatarCardBinding
            holder = LiveWallpaperViewHolder(binding.getRoot())
            holder.binding = binding
        } else {
            val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                    LayoutInflater.from(feedView.context), R.layout.theme_more_item, parent, false) as TextBindingBase
            holder = LiveWallpaperViewHolder(binding.getRoot())
            holder.binding = binding
        }
        return holder
    }

}
