/*
 * Holds one wallpaper preview cell: it inflates the preview item layout into itself and carries
 * mutable state that callers set, namely the item in bean, its position and whether it has been
 * downloaded.
 */
package com.welrovan.theme.store.view

import com.welrovan.os14.launcher.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import model.WallpaperItem2
import app.databinding2.DownloadBindingBase

class WallpaperPreviewItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    lateinit var binding: DownloadBindingBase
    // 墙纸数据
    var bean: WallpaperItem2? = null
    var position: Int? = null

    var hasDownload = false

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_wp_preview_item, this, true)
        binding.progressBar.max = 100
        binding.progressBar.progress = 0
        // Progress runs from 0 to 100, and the bar is handed the percent text view.
        binding.progressBar.processTv = binding.percentText
    }
}
