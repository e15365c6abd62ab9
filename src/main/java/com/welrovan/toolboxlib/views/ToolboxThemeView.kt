/*
 * Shows theme items in a RecyclerView inside a data-binding layout. The view owns the item list,
 * the column count and the padding, and passes itself to ThemeListAdapter. The init block wires
 * the adapter's layout manager and spacing decoration into the RecyclerView, and setThemeItems
 * replaces the list and redraws it.
 */
package com.welrovan.toolboxlib.views

import toolbox.adapters.ThemeItem
import toolbox.adapters.ThemeListAdapter
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import binding.ToolboxThemeLayoutBinding
import com.welrovan.toolboxlib.R
import androidx.databinding.DataBindingUtil

class ToolboxThemeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) :
    ToolboxWidgetView(context, attrs, defStyle) {
    val binding: ToolboxThemeLayoutBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.toolbox_theme_layout, this, true)

    val themeItems = arrayListOf<ThemeItem>()

    val itemColumns = 2

    /**
     * Twenty density-independent pixels converted with the system display density, so a density of
     * 2.0 gives 40 px.
     */
    var padding = (20 * Resources.getSystem().displayMetrics.density).toInt()

    // Created after itemColumns and padding are set
    val adapter: ThemeListAdapter = ThemeListAdapter(this)

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = adapter.layoutManager
        binding.recyclerView.addItemDecoration(adapter.spacing)
    }

    /**
     * Copies the items into the view's own list rather than keeping the caller's list, then
     * redraws every row.
     */
    fun setThemeItems(items: ArrayList<ThemeItem>) {
        themeItems.clear()
        themeItems.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
