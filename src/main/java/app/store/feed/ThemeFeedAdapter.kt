/*
 * Binds a two-column staggered grid of theme cards, with one trailing card that leads to more
 * themes. The adapter creates its own SafeStaggeredGridLayoutManager and a ThemeFeedItemDecoration
 * that reads spanCount back from it. It reads the feed view's themeDataList on every call. Each
 * theme card picks an image ratio and URL from the theme's preview list, reconciles the stored
 * like count, and reflects the liked state. Taps on the card open the detail screen, and taps on
 * the info area go to a ClickDispatcher.
 */
package app.store.feed

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.dialog.ActionClickListener
import app.databinding2.AvatarCardBinding
import app.databinding2.TextBindingBase
import app.launcher.ui.ClickDispatcher
import app.theme.util.LiveEffectHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.view.ThemeFeedView
import com.welrovan.theme.store.widget.SafeStaggeredGridLayoutManager
import app.drawable.PlaceholderDrawable
import com.welrovan.os14.launcher.R

class ThemeFeedAdapter(val feedView: ThemeFeedView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewTypeNormal = 0
    val viewTypeMore = 1
    /**
     * Column count shared by the layout manager and by the decoration's fallback column math.
     */
    val spanCount = 2
    val layoutManager : SafeStaggeredGridLayoutManager
    val decoration : ThemeFeedItemDecoration

    init {
        layoutManager = SafeStaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        // With gap handling off, the layout manager never rearranges items to close gaps that open
        // between columns.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        decoration = ThemeFeedItemDecoration(this, feedView)
    }

    override fun getItemCount(): Int {
        // One extra position for the more card when the list is non-empty; an empty list yields no
        // cards at all.
        return if (feedView.themeDataList.size == 0) 0 else feedView.themeDataList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == feedView.themeDataList.size) viewTypeMore else viewTypeNormal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The binding cast depends on the view type matching the binding that onCreateViewHolder
        // stored on the holder.
        val itemHolder = holder as ThemeViewHolder
        val itemViewType = getItemViewType(position)
        val binding = itemHolder.binding
        val view = feedView
        if (itemViewType == viewTypeNormal) {
            val avatarCardBinding = binding as AvatarCardBinding

            val layoutParams = itemHolder.itemView.layoutParams
            val themeItem = view.themeDataList[position]
            val imageView = avatarCardBinding.avatarImage
            // The ratio only applies when the image sits in a ConstraintLayout; other parents keep
            // their own sizing.
            if (imageView.layoutParams is ConstraintLayout.LayoutParams) {
                val imageParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                val previewUrls = themeItem.previewsTall
                // Taller ratio when the item has its own preview images
                if (LiveEffectHelper.hasItems(previewUrls)) {
                    imageParams.dimensionRatio = "W,19.5:9"
                } else {
                    imageParams.dimensionRatio = "W,16:9"
                }
                imageView.layoutParams = imageParams
            }
            var imageUri: String? = null
            val jsonArray = themeItem.previewsTall
            // The first preview URL wins, with the thumbnail as fallback. When both are null no
            // load starts, and any earlier load on the view is cleared.
            if (LiveEffectHelper.hasItems(jsonArray)) {
                // The first entry is cast to String, so the preview list must hold strings.
                imageUri = jsonArray[0] as String
            } else {
                imageUri = themeItem.previewImage
            }

            if (imageUri != null) {
                val request = Glide.with(view.context)
                        .load(imageUri)
                        .placeholder(PlaceholderDrawable(imageView.context)) as RequestBuilder<*>
                request.into(imageView)
            } else {
                Glide.with(view.context).clear(imageView)
            }

            // GONE frees the badge's space for non-prime themes.
            avatarCardBinding.badgeImage.visibility = if (themeItem.isPrime) View.VISIBLE else View.GONE
            var likeCount = ThemeUtils.getLikeCount(view.context, themeItem.likeCount, themeItem.name)
            val defaultCount = themeItem.likeCount
            // A stored count may only differ from the item's count by the user's own like
            if (likeCount - defaultCount != 0 && likeCount - defaultCount != 1) {
                ThemeUtils.setLikeCount(view.context, defaultCount, themeItem.name)
                likeCount = defaultCount
            }
            avatarCardBinding.nameText.text = likeCount.toString()
            val selected = ThemeUtils.isLiked(view.context, themeItem.name)
            // The selection state and the drawable both follow the liked flag, so the icon matches
            // after recycling.
            avatarCardBinding.statusIcon.isSelected = selected
            avatarCardBinding.statusIcon.setImageResource(if (ThemeUtils.isLiked(view.context, themeItem.name))
                R.drawable.ic_like2
            else
                R.drawable.ic_like)
            val binding2ThemeUi = themeItem.name
            avatarCardBinding.subtitleText.setText(binding2ThemeUi)

            // Built on every bind, so the info area's handler holds the item now shown in this
            // card.
            val resClickListener = ClickDispatcher(view, 2, themeItem, avatarCardBinding)
            avatarCardBinding.infoContainer.setOnClickListener(resClickListener)

            // The card opens the theme's detail page.
            avatarCardBinding.root.setOnClickListener {
                view.context.startActivity(Intent(view.context, ThemeDetailActivity::class.java).putExtra("theme_data", themeItem))
            }
        } else {
            // The more card carries no item data; only its click action and label are set.
            val binding1 = binding as TextBindingBase
            val resClickListener = ActionClickListener(view, 20)
            binding1.textView.setOnClickListener(resClickListener)
            binding1.textView.setText(com.welrovan.os14.launcher.R.string.store_more_themes)
        }
    }

    /**
     * Uses the same two layouts as LiveWallpaperFeedAdapter, so a change to them affects both
     * feeds. The binding is stored on the holder after construction.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = feedView
        val holder: ThemeViewHolder
        if (viewType == viewTypeNormal) {
            val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(LayoutInflater.from(view.context), R.layout.theme_latest_view_item, parent, false) as AvatarCardBinding
            holder = ThemeViewHolder(binding.getRoot())
            holder.binding = binding
        } else {
            val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(LayoutInflater.from(view.context), R.layout.theme_more_item, parent, false) as TextBindingBase
            holder = ThemeViewHolder(binding.getRoot())
            holder.binding = binding
        }
        return holder
    }
}
