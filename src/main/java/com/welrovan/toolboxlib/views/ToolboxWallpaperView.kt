/*
 * Shows wallpaper items in a RecyclerView inside a data-binding layout. The view owns the item
 * list, the column count and the padding, and passes itself to WallpaperListAdapter. The init
 * block wires the adapter's layout manager and spacing decoration into the RecyclerView, and
 * setWallpaperItems replaces the list and redraws it.
 */
package com.welrovan.toolboxlib.views

import toolbox.adapters.WallpaperItem2
import toolbox.adapters.WallpaperListAdapter
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import binding.ToolboxWallpaperLayoutBinding
import com.welrovan.toolboxlib.R
import androidx.databinding.DataBindingUtil

class ToolboxWallpaperView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) :
    ToolboxWidgetView(context, attrs, defStyle) {
    val binding: ToolboxWallpaperLayoutBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.toolbox_wallpaper_layout, this, true)

    val wallpaperItems = arrayListOf<WallpaperItem2>()

    val itemColumns = 2

    /**
     * Twenty density-independent pixels converted with the system display density, so a density of
     * 1.5 gives 30 px.
     */
    var padding = (20 * Resources.getSystem().displayMetrics.density).toInt()

    // Created after itemColumns and padding are set
    val adapter: WallpaperListAdapter = WallpaperListAdapter(this)

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = adapter.layoutManager
        binding.recyclerView.addItemDecoration(adapter.spacing)
    }

    /**
     * Copies the items into the view's own list, so later changes to the caller's list are not
     * seen until the next call, then redraws every row.
     */
    fun setWallpaperItems(items: ArrayList<WallpaperItem2>) {
        wallpaperItems.clear()
        wallpaperItems.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
