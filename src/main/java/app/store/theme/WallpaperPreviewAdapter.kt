/*
 * Shows a row of wallpaper previews followed by one footer spacer, sized from dimension resources
 * read once at construction. Each preview shows the local JPEG when it is already in the wallpaper
 * folder, and otherwise the thumbnail loaded by Glide. The first position is drawn at full scale
 * and the rest slightly shrunk. Clicking a preview either opens WallpaperSetActivity for a
 * downloaded wallpaper or starts a full-size download reported through ProgressRegistry, but only
 * once clickActivity has been assigned.
 */
package app.store.theme

import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.view.WallpaperPreviewItemView

import app.ads.StringUtils
import app.drawable.PlaceholderDrawable
import app.launcher.ui.PreviewResultCallback
import app.launcher.ui.WallpaperPreviewListener
import app.progress.ProgressRegistry
import model.WallpaperItem2
import repository.WallpaperRepository

import java.io.File
import com.welrovan.os14.launcher.R

class WallpaperPreviewAdapter(val activity: WallpaperDetailPagerActivity, val items: ArrayList<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    val footerMargin: Int
    val hasFooter: Boolean
    val itemHeight: Int
    val itemSpacing: Int
    val itemWidth: Int
    /**
     * Half the screen width not used by one item; with a 1080 px screen and an 800 px item it is
     * 140.
     */
    val sidePadding: Float
    /**
     * Separate from the constructor's activity; onClick ignores every tap while this is null.
     */
    var clickActivity: WallpaperDetailPagerActivity? = null

    init {
        itemWidth = activity.getResources().getDimension(R.dimen.wallpaper_preview_item_width).toInt()
        itemHeight = activity.getResources().getDimension(R.dimen.wallpaper_preview_item_height).toInt()
        itemSpacing = activity.getResources().getDimension(R.dimen.wallpaper_preview_item_spacing).toInt()
        footerMargin = activity.getResources().getDimension(R.dimen.wallpaper_preview_footer_margin).toInt()
        sidePadding = (activity.getResources().getDisplayMetrics().widthPixels - itemWidth) / 2.0f
        hasFooter = true
    }

    override fun getItemCount(): Int {
        return items.size + if (hasFooter) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The index just past the items is the footer, type -1. Other positions keep the default
        // type 0, which onCreateViewHolder turns into a preview view.
        return if (position == items.size) -1 else super.getItemViewType(position)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as WallpaperPreviewHolder
        val itemViewType = getItemViewType(position)
        val height = itemHeight
        if (itemViewType == -1) {
            // Footer width is sidePadding minus footerMargin, truncated: with sidePadding 140 and
            // a 20 px margin the spacer is 120 px wide. Existing layout params are reused when
            // present.
            val width = (sidePadding - footerMargin).toInt()
            val layoutParams: ViewGroup.LayoutParams? = holder.itemView.getLayoutParams()
            if (layoutParams == null) {
                holder.itemView.setLayoutParams(RecyclerView.LayoutParams(width, height))
            } else {
                layoutParams.width = width
                layoutParams.height = height
                holder.itemView.setLayoutParams(layoutParams)
            }
        }
        val previewView = holder.previewView
        // Only holders with a preview view get the item size of itemWidth by itemHeight and the
        // data binding below.
        if (previewView != null) {
            val width2 = itemWidth
            val layoutParams2: ViewGroup.LayoutParams? = holder.itemView.getLayoutParams()
            if (layoutParams2 == null) {
                holder.itemView.setLayoutParams(RecyclerView.LayoutParams(width2, height))
            } else {
                layoutParams2.width = width2
                layoutParams2.height = height
                holder.itemView.setLayoutParams(layoutParams2)
            }
            if (getItemViewType(position) != -1) {
                val item = items[position] as WallpaperItem2?
                previewView.position = position
                if (item != null) {
                    // Rebinding the same bean skips the disk check and the image load, so
                    // scrolling back does not reload the picture.
                    if (previewView.bean != item) {
                        previewView.bean = item
                        val fileName = item.name
                        val dir = File(WallpaperRepository.wallpaperPath)
                        // The wallpaper folder is created on demand before the file is looked up.
                        if (!dir.exists()) {
                            dir.mkdir()
                        }

                        val suffix = StringUtils.withSuffix(fileName, ".jpg")
                        val file = File(dir, suffix)

                        // A file from an earlier download marks the preview as downloaded and is
                        // decoded directly, so a click goes to setting the wallpaper.
                        if (file.exists()) {
                            previewView.hasDownload = true
                            val bitmap = BitmapFactory.decodeFile(file.path)
                            previewView.binding.imageView.setImageBitmap(bitmap)
                        } else {
                            previewView.hasDownload = false
                            Glide.with(previewView.binding.imageView)
                                .load(item.thumbUrl)
                                .placeholder(PlaceholderDrawable(previewView.context))
                                .into(previewView.binding.imageView)
                        }
                    }
                }
                // With the pivot at the bottom center, scaling keeps the bottom edge in place, so
                // every item but the first shrinks to 94.25% toward it.
                previewView.setPivotX(width2.toFloat() / 2)
                previewView.setPivotY(height.toFloat())
                if (position != 0) {
                    previewView.setScaleX(0.9425f)
                    previewView.setScaleY(0.9425f)
                } else {
                    previewView.setScaleX(1f)
                    previewView.setScaleY(1f)
                }
                previewView.setOnClickListener(this)
            }
        }
    }

    override fun onClick(view: View) {
        if (view is WallpaperPreviewItemView) {
            val activity = clickActivity ?: return
            // A downloaded preview opens the set screen. Otherwise the progress views are shown
            // and the full image is fetched.
            if (view.hasDownload) {
                WallpaperSetActivity.launch(activity, view.bean)
            } else {
                view.binding.progressBar.visibility = View.VISIBLE
                view.binding.percentText.visibility = View.VISIBLE

                // Int.MIN_VALUE requests the original size, and the current thumbnail stays as
                // placeholder until the full image arrives.
                val requestBuilder = Glide
                    .with(activity)
                    .load(view.bean!!.url)
                    .override(Int.MIN_VALUE, Int.MIN_VALUE)

                val listener = PreviewResultCallback(view, 2)
                requestBuilder.listener(listener)
                    .placeholder(view.binding.imageView.getDrawable())
                    .into(view.binding.imageView)

                // The progress listener is registered under the same URL the load uses.
                ProgressRegistry.register(
                    view.bean!!.url,
                    WallpaperPreviewListener(activity, view)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val options = BitmapFactory.Options()
        // Type 0 builds a preview item view; the footer type -1 gets an empty FrameLayout.
        if (viewType == 0) {
            val previewView = WallpaperPreviewItemView(activity, null)
            return WallpaperPreviewHolder(previewView)
        }
        val frameLayout = FrameLayout(activity)
        return WallpaperPreviewHolder(frameLayout)
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as WallpaperPreviewHolder
        super.onViewRecycled(holder)
    }
}
