/*
 * A RecyclerView adapter for a theme detail page. It shows that theme's preview images but skips
 * the first one, so adapter position p shows item p+1. At construction it picks the tall preview
 * list when that list is non-empty and sizes each cell from dimension resources. It always reports
 * at least two cells, and any cell with no image behind it gets a placeholder drawable. The
 * activity is used for Glide and layout inflation, and the context is used for resources.
 */
package app.launcher.ui

import com.welrovan.os14.launcher.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.PreviewImageBindingBase
import app.theme.util.LiveEffectHelper
import com.bumptech.glide.Glide
import com.welrovan.theme.store.ThemeDetailActivity
import folder.AdapterDataObserver
import app.drawable.PlaceholderDrawable
import androidx.databinding.DataBindingUtil

class ThemePreviewAdapter4(
        val activity: ThemeDetailActivity,
        context: ThemeDetailActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val itemWidth: Int
    val itemHeight: Int
    val itemMargin: Int
    @JvmField val itemSpacing: Int // 间隔
    var items: ArrayList<String>
    /**
     * True when the tall preview list was chosen. That choice also switches the cell width to a
     * ratio of the height.
     */
    val hasRecommended: Boolean
    val scrollObserver = AdapterDataObserver(this, 1)

    init {
        hasRecommended = if (LiveEffectHelper.isNotEmpty(activity.dataBean.previewsTall)) {
            items = activity.dataBean.previewsTall
            true
        } else {
            items = activity.dataBean.previews
            false
        }

        itemHeight = context.resources.getDimension(R.dimen.theme_preview_no_recommend_height).toInt()
        // Tall previews get a width of 0.46153846 times the height, so a 1300 px height gives
        // about 600 px.
        itemWidth = if (hasRecommended) {
            (itemHeight * 0.46153846f).toInt()
        } else {
            context.resources.getDimension(R.dimen.theme_preview_no_recommend_width).toInt()
        }
        itemMargin = context.resources.getDimension(R.dimen.theme_preview_item_margin).toInt()
        itemSpacing = context.resources.getDimension(R.dimen.theme_preview_item_spacing_height).toInt()
    }

    override fun getItemCount(): Int {
        // One is subtracted because the first image is skipped, with a floor of 2. Five items give
        // 4, two items give 2, and an empty list also gives 2.
        val maxCount = items.size - 1
        return if (2 >= maxCount) {
            2
        } else {
            maxCount
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ThemeBannerHolder
        val binding = holder.binding
        // Every bound cell gets the fixed width and height, whether its layout params are reused
        // or created here.
        var layoutParams = binding.root.layoutParams
        if (layoutParams == null) {
            layoutParams = RecyclerView.LayoutParams(itemWidth, itemHeight)
        } else {
            layoutParams.width = itemWidth
            layoutParams.height = itemHeight
        }
        binding.root.layoutParams = layoutParams
        val realPos = position + 1 // 要向后偏移一位
        // Cells added only to reach the minimum count show a placeholder. With two items, position
        // 1 maps to index 2, which is out of range.
        if (realPos >= items.size) {
            // 占位
            binding.imageView.setImageDrawable(PlaceholderDrawable(binding.imageView))
            return
        }
        val item = items[realPos]
        // Glide loads the string as the image source and shows a placeholder until the load
        // finishes.
        Glide.with(activity).load(item).placeholder(PlaceholderDrawable(binding.imageView)).into(binding.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<PreviewImageBindingBase>(
                LayoutInflater.from(activity), R.layout.theme_pre_item, parent, false)
        // The binding is kept on the holder because onBindViewHolder casts to ThemeBannerHolder
        // and reads it from there.
        return ThemeBannerHolder(binding.root).also {
            it.binding = binding
        }
    }

}
