/*
 * Binds wallpaperView.wallpaperItems into a three-column grid of tall, rounded wallpaper previews.
 * Each cell's size is worked out at bind time from the container's measured width, so the
 * container must already be measured for cells to get a real width. As in the theme list, the last
 * cell gets an overlay and a badge. Clicks go to a SwitchClickListener with the item.
 */
package toolbox.adapters

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.os14.launcher.widget.SwitchClickListener
import com.welrovan.toolboxlib.R
import com.welrovan.toolboxlib.views.ToolboxWallpaperView
import folder.AdapterDataObserver
import binding.ToolboxWallpaperItemBinding

class WallpaperListAdapter(val wallpaperView: ToolboxWallpaperView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val layoutManager = GridLayoutManager(wallpaperView.context, 3)
    val spacing = AdapterDataObserver(wallpaperView, 7)

    init {
        layoutManager.spanSizeLookup = FixedSpanSizeLookup(1)
    }

    override fun getItemCount(): Int = wallpaperView.wallpaperItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PageViewHolder
        val binding = holder.pageItem as ToolboxWallpaperItemBinding
        val itemParams = holder.itemView.layoutParams
        val view = wallpaperView

        // Three columns across the available width, each item in a 1:1.78 portrait ratio
        if (itemParams != null) {
            // Four padding gaps come off before the width is split in three. For example, width
            // 1080 with no container padding and padding 12 gives (1080 - 48) / 3 = 344, and the
            // height is then 612.
            val width = (view.binding.container.measuredWidth - view.binding.container.paddingLeft - view.binding.container.paddingRight - view.padding * 4) / 3

            itemParams.width = width
            itemParams.height = (width * 1.78f).toInt()
        }

        val data = view.wallpaperItems[position] as WallpaperItem2

        // CenterCrop runs before RoundedCorners, so the image fills the tall cell before its
        // corners are cut.
        com.bumptech.glide.Glide.with(view.context).load(data.url).apply(com.bumptech.glide.request.RequestOptions()
            .transform(com.bumptech.glide.load.MultiTransformation(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(view.context.resources.getDimension(R.dimen.ToolboxViewRadius).toInt()))))
            .into(binding.image)

        val lastIndex = view.wallpaperItems.size - 1

        if (position == lastIndex) {
            com.bumptech.glide.Glide.with(view.context).load(ColorDrawable(1610612736))
                .apply(com.bumptech.glide.request.RequestOptions()
                    .transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(view.context.resources.getDimension(R.dimen.ToolboxViewRadius).toInt())))
                .into(DrawableTarget(binding, binding.badge, 1))

            binding.badge.visibility = View.VISIBLE
        } else {
            // The badge is reset for recycled holders, since only the last position shows it.
            binding.badge.visibility = View.GONE
        }

        binding.root.setOnClickListener(SwitchClickListener(11, data, view))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ToolboxWallpaperItemBinding.inflate(LayoutInflater.from(wallpaperView.context), parent, false)
        val holder = PageViewHolder(binding.root)
        holder.pageItem = binding
        return holder
    }
}
