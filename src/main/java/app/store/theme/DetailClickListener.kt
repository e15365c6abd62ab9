/*
 * Handles a row click in one of two modes picked by type. Type 0 comes from the pager's download
 * button. It opens WallpaperSetActivity if the matching preview is already downloaded; otherwise
 * it starts a full-size Glide load and registers a progress listener under the URL. Other types
 * select the frame at position in a FrameEditActivity and refresh its FrameListAdapter.
 */
package app.store.theme

import android.view.View

import com.bumptech.glide.Glide
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import com.welrovan.theme.store.WallpaperSetActivity
import com.dalnorio.lib.framewidget.FrameEditActivity
import com.dalnorio.lib.framewidget.FrameWidgetBean

import app.launcher.ui.WallpaperDownloadListener
import app.launcher.ui.WallpaperLoadCallback
import app.progress.ProgressRegistry
import model.WallpaperItem2
import frame.edit.FrameListAdapter

class DetailClickListener(
    private val owner: Any,
    private val position: Int,
    private val type: Int,
    private val holder: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = (owner as ThumbnailAdapter).listener as WallpaperDetailPagerActivity?
                activity ?: return
                val download = (holder as DetailViewHolder).contentView.downloadButton
                val item = activity.beans[position]
                item as WallpaperItem2
                val url = item.url
                val viewHolder =
                    activity.binding.recyclerView.findViewHolderForAdapterPosition(position) as WallpaperPreviewHolder
                val view = viewHolder.previewView
                view ?: return
                if (view.hasDownload) {
                    val bean = activity.beans[position] as WallpaperItem2
                    WallpaperSetActivity.launch(activity, bean)
                    return
                }
                download.setState(1)
                view.binding.progressBar.setVisibility(View.VISIBLE)
                ProgressRegistry.register(url, WallpaperDownloadListener(activity, download, view))
                // Int.MIN_VALUE is Glide's original-size value, so the full image is requested
                // rather than a resized one. Keeping the current drawable as placeholder leaves
                // the thumbnail shown while the full image loads.
                val requestBuilder = Glide.with(activity)
                    .load(url)
                    .override(Int.MIN_VALUE, Int.MIN_VALUE)
                val callback = WallpaperLoadCallback(viewHolder, download, activity, position)
                requestBuilder.listener(callback)
                    .placeholder(view.binding.imageView.getDrawable())
                    .into(view.binding.imageView)
            }

            else -> {
                val activity = owner as FrameEditActivity
                val menuViewModel = activity.frameWidget
                val bean = activity.frameList[position]
                // A FrameWidgetBean goes into both the widget model and the activity, together
                // with the activity's copy files. Any other entry clears the widget bean and sets
                // frameType to 17.
                if (bean is FrameWidgetBean) {
                    menuViewModel.widgetBean = bean
                    activity.frameBean = bean
                    activity.frameBean.setCopyFiles(activity.copyFiles)
                } else {
                    menuViewModel.widgetBean = null
                    menuViewModel.frameType = 17
                }
                activity.frameWidget.setPhotoPath("")
                (holder as FrameListAdapter).notifyDataSetChanged()
            }
        }
    }
}
