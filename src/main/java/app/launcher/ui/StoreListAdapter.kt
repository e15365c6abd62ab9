/*
 * One adapter class serves two unrelated lists, chosen by the mode fixed at construction, and
 * every callback branches on that mode. In mode 0, source and activity are the search activity,
 * whose searchResults feed a grid of data-bound cards. In mode 1, the no-argument constructor
 * leaves source, activity and layout unset. The code later expects them to be a list of
 * ImageFolder, an ImageSelectorActivity and a LayoutInflater, with selectedIndex marking the
 * chosen folder.
 */
package app.launcher.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.WallpaperItem2
import app.picker.GridItemDecoration
import app.gallery.ImageFolder
import app.drawable.PlaceholderDrawable
import app.launcher.selector.FolderClickListener
import app.launcher.selector.ImageViewHolder
import repository.WallpaperRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gallery.imageselector.ImageSelectorActivity
import com.gallery.imageselector.entry.Image
import com.welrovan.os14.launcher.widget.SwitchClickListener
import com.welrovan.theme.R
import app.databinding2.ItemCardBinding
import com.welrovan.theme.store.ThemeSearchMainActivity
import java.io.File

/**
 * Mode 0 lists the wallpapers of the theme search screen, mode 1 lists the folders of the image selector.
 */
class StoreListAdapter private constructor(val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var source: Any? = null
    constructor() : this(1)

    var activity: AppCompatActivity? = null
    constructor(themeSearchMainActivity: ThemeSearchMainActivity) : this(0) {
        source = themeSearchMainActivity
        activity = themeSearchMainActivity
        // Mode 0 sets up its own two-column grid manager and item decoration, and the span size
        // lookup decides how many columns each row takes.
        val manager = GridLayoutManager(themeSearchMainActivity, 2)
        layout = manager
        selectedIndex = 2
        itemDecoration = GridItemDecoration(themeSearchMainActivity, this)
        manager.spanSizeLookup = SpanSizeProvider(themeSearchMainActivity, 0)
    }

    override fun getItemCount(): Int {
        if (mode == 0) {
            val searchActivity = source as ThemeSearchMainActivity
            return searchActivity.searchResults.size
        }
        // A null folder list counts as empty.
        val folders = source as ArrayList<*>?
        return folders?.size ?: 0
    }

    /**
     * Both modes end up with view type 0, since the base adapter's default is 0.
     */
    override fun getItemViewType(i: Int): Int {
        return if (mode == 0) 0 else super.getItemViewType(i)
    }

    // grid layout manager in mode 0, layout inflater in mode 1
    var layout: Any? = null

    var selectedIndex = 0

    var itemDecoration: Any? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (mode == 0) {
            val themeHolder = holder as WallpaperCardViewHolder
            val searchActivity = source as ThemeSearchMainActivity
            val staticIcons = searchActivity.searchResults
            val item = staticIcons[i] as WallpaperItem2
            val binding = themeHolder.binding as ItemCardBinding
            val likes = item.likeCount.toString()
            // The title text shows the like count, not a name.
            binding.titleText.text = likes
            binding.actionIcon.visibility = if (item.isPrime) View.VISIBLE else View.GONE
            val thumbUri = item.thumbUrl
            val hostActivity = activity as ThemeSearchMainActivity
            val thumbnail = binding.thumbnail
            // Glide loads only a non-empty thumb URI; otherwise the row's request and image are cleared.
            if (thumbUri.length > 0) {
                Glide.with(hostActivity).load(item.thumbUrl).placeholder(PlaceholderDrawable(thumbnail)).into(thumbnail)
            } else {
                Glide.with(hostActivity).clear(thumbnail)
                thumbnail.setImageDrawable(null)
            }
            thumbnail.setOnClickListener(SwitchClickListener(4, this, item))
            // The favorite flag is re-read from WallpaperRepository on each bind and written back
            // to the item, so the heart icon follows the repository rather than an earlier item
            // state.
            item.favorite = WallpaperRepository.isFavorite(hostActivity, item.name)
            val favoriteIcon = if (item.favorite) R.drawable.ic_like2 else R.drawable.ic_like
            val favoriteView = binding.leadingIcon
            favoriteView.setImageResource(favoriteIcon)
            favoriteView.setOnClickListener(ThemeActionClickListener(item, 1, binding, this))
            return
        }
        val imageHolder = holder as ImageViewHolder
        val folders = source as ArrayList<*>
        val folder = folders[i] as ImageFolder
        val images = folder.images
        imageHolder.titleText.text = folder.name
        // Visibility is set only here, so moving the tick after selectedIndex changes needs the
        // affected rows to be rebound.
        imageHolder.actionIcon.visibility = if (selectedIndex == i) View.VISIBLE else View.GONE
        val selectorActivity: AppCompatActivity = activity as ImageSelectorActivity
        val cover = imageHolder.leadingIcon
        // In mode 1 the holder's thumbnail field is the photo-count TextView set in
        // onCreateViewHolder, and leadingIcon is the cover image.
        val countText = imageHolder.thumbnail
        if (images != null && !images.isEmpty()) {
            // One image reads as 1 photo, while three read as 3 photos.
            if (images.size == 1) {
                countText.text = images.size.toString() + " " + selectorActivity.resources.getString(R.string.photo)
            } else {
                countText.text = images.size.toString() + " " + selectorActivity.resources.getString(R.string.photos)
            }
            val uri = (images[0] as Image).uri
            // Covers are not written to Glide's disk cache but may still come from its memory
            // cache.
            val cacheStrategy = DiskCacheStrategy.NONE
            // The first image's content URI is used when present, otherwise a File built from its
            // path.
            if (uri != null) {
                Glide.with(selectorActivity).load((images[0] as Image).uri).skipMemoryCache(false).diskCacheStrategy(cacheStrategy).into(cover)
            } else {
                Glide.with(selectorActivity).load(File((images[0] as Image).path)).skipMemoryCache(false).diskCacheStrategy(cacheStrategy).into(cover)
            }
        } else {
            // A null or empty image list shows the no-photos text and clears the cover, so a
            // recycled row keeps no old image.
            countText.text = selectorActivity.resources.getString(R.string.no_photos)
            cover.setImageBitmap(null)
        }
        imageHolder.itemView.setOnClickListener(FolderClickListener(this, 0, imageHolder, folder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        if (mode == 0) {
            val binding = DataBindingUtil.inflate<ItemCardBinding>(LayoutInflater.from(activity as ThemeSearchMainActivity), R.layout.wallpaper_feed_item_view, parent, false)
            // The binding is kept on the holder so onBindViewHolder can reach the card's views
            // without lookups.
            val view = binding!!.root
            val themeHolder = WallpaperCardViewHolder(view)
            themeHolder.binding = binding
            return themeHolder
        }
        // Mode 1 inflates with the stored layout object, which must be a LayoutInflater by this
        // point.
        val view = (layout as LayoutInflater).inflate(R.layout.image_folder_item, parent, false)
        val imageHolder = ImageViewHolder(view)
        // The holder's generic fields are reused: iconPreview as the cover, selectIcon as the
        // tick, folder_name as the title and photo_num in thumbnail.
        imageHolder.leadingIcon = view.findViewById<ImageView>(R.id.iconPreview)
        val selectIcon = view.findViewById<ImageView>(R.id.selectIcon)
        imageHolder.actionIcon = selectIcon
        val folderName = view.findViewById<TextView>(R.id.folder_name)
        imageHolder.titleText = folderName
        val photoNum = view.findViewById<TextView>(R.id.photo_num)
        imageHolder.thumbnail = photoNum
        return imageHolder
    }
}
