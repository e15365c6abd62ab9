package com.welrovan.os14.launcher.widget

import com.welrovan.os14.launcher.R
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welrovan.os14.launcher.Launcher
import repository.WallpaperRepository
import app.launcher.ui.ThemeImageAdapter
import model.WallpaperItem2

/**
 * Two actions share this class: kind 0 picks an image for a compose widget, and kind 1 toggles a
 * wallpaper like. The private constructor keeps kind matched to the field types.
 */
class ConfigClickListener private constructor(
    val kind: Int,
    val owner: Any,
    val imageView: ImageView,
    val data: Any,
    val label: Any?
) : View.OnClickListener {

    constructor(
        target: ComposeWidgetView,
        index: ImageView,
        payload: Bitmap,
        kind: String?
    ) : this(0, target, index, payload, kind)

    /**
     * Arguments are stored out of order. payload becomes imageView, and index, the WallpaperItem2,
     * becomes data.
     */
    constructor(
        target: ThemeImageAdapter,
        index: WallpaperItem2,
        payload: ImageView,
        kind: TextView
    ) : this(1, target, payload, index, kind)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val widgetView = owner as ComposeWidgetView
                // label is the preference key and may be null. The widget's context must be a
                // Launcher for the cast below; the picked photo comes back through onPhotoPicked.
                ComposeWidgetView.sPendingSlot = arrayOf(widgetView, imageView, data as Bitmap, label as String?)
                (widgetView.context as Launcher).startActivityForResult(
                    Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), ComposeWidgetView.REQUEST_PICK_PHOTO
                )
            }
            else -> {
                val adapter = owner as ThemeImageAdapter
                val item = data as WallpaperItem2
                // The icon, stored favorite state and likeCount all follow the old liked value. For
                // example, a liked item with 10 likes shows 9 and then becomes unliked.
                if (item.favorite) {
                    imageView.setImageResource(R.drawable.ic_like)
                    WallpaperRepository.removeFavorite(adapter.context, item)
                    WallpaperRepository.setFavorite(adapter.context, item.id, false)
                    val current = item
                    current.likeCount = current.likeCount - 1
                } else {
                    imageView.setImageResource(R.drawable.ic_like2)
                    WallpaperRepository.addFavorite(adapter.context, item)
                    WallpaperRepository.setFavorite(adapter.context, item.id, true)
                    val current = item
                    current.likeCount = current.likeCount + 1
                }
                (label as TextView).text = "" + item.likeCount
                // Must stay last, because both branches above read the old liked value.
                item.favorite = (item.favorite == false)
            }
        }
    }
}
