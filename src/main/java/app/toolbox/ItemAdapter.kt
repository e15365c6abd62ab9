/*
 * Feeds one of three sources to a RecyclerView, with the mode fixed by the constructor used. Mode
 * 0 shows wallpaper thumbnails from the main activity, mode 1 shows pages of an icon mask grid,
 * and mode 2 shows toolbox entries. Every callback casts the untyped owner and items fields
 * according to the mode, so a mode and its fields must match. Mode 1 fills each page with a nested
 * RecyclerView that has its own grid adapter.
 */
package app.toolbox

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.launcher.ui.ItemActionClickListener
import app.picker.GridItemDecoration
import app.picker.IconMaskSectionController
import app.picker.IconPickerAdapter
import app.picker.RecyclerHolder
import binding.ToolboxItemViewBinding
import app.toolboxitems.ToolboxHolder
import toolbox.ToolboxItem
import app.wrapper.MultiTypeWrapper
import com.bumptech.glide.Glide
import com.welrovan.toolboxlib.ToolboxActivity
import com.tcg.libgdxwallpaper.MainActivity
import com.tcg.libgdxwallpaper.R

class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which of the three item sources this adapter shows
    val mode: Int
    // Mode 0: item wrapper, mode 1: context, mode 2: item list
    var items: Any? = null
    // Mode 0: MainActivity, mode 1: icon mask controller, mode 2: ToolboxActivity
    val owner: Any

    override public fun getItemCount(): Int {
        if (mode == 0) return (owner as MainActivity).items.size
        else if (mode == 1) {
            val mask = owner as IconMaskSectionController
            // Counts pages with a rounded-up division. For 25 options in a 4×3 grid, 25/12 = 2,
            // and the remainder of 1 adds a third page.
            val counter = mask.options.size / (mask.columnCount * mask.rowCount)
            if (mask.options.size % (mask.columnCount * mask.rowCount) > 0) return counter + 1
            else return counter
        } else return (items as ArrayList<*>).size
    }

    override public fun getItemViewType(position: Int): Int {
        // In mode 2 every ToolboxItem maps to view type 0. The other modes use the default type.
        when (mode) {
            2 -> {
                val item = (items as ArrayList<*>).get(position) as ToolboxItem
                when (item.javaClass) {
                    else -> return 0
                }
            }
        }
        return super.getItemViewType(position)
    }

    constructor(activity: MainActivity) {
        mode = 0
        owner = activity
    }

    /**
     * In this mode, items holds the Context rather than a list.
     */
    constructor(iconPickerMask: IconMaskSectionController, context: Context) {
        mode = 1
        owner = iconPickerMask
        items = context
    }

    override public fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (mode == 0) {
            val activity = owner as MainActivity
            val view = View.inflate(activity, R.layout.item_wallpaper, null)
            // Each new holder gets a fresh wrapper, and items keeps only the most recent one.
            items = MultiTypeWrapper(activity, 26)
            val wrapper = items as MultiTypeWrapper
            return WallpaperHolder(activity, view, wrapper)
        } else
            if (mode == 1) {
                // Each page is a nested RecyclerView, wrapped in its own holder.
                val context = items as Context
                val view =
                    LayoutInflater.from(context).inflate(R.layout.groupie_recyclerview_icon_picker, parent, false) as RecyclerView
                val recyclerView = RecyclerHolder(view)
                recyclerView.recyclerView = view
                return recyclerView
            } else {
                val inflater = LayoutInflater.from(parent.context)
                val holder = DataBindingUtil.inflate(inflater, R.layout.toolbox_item_view, parent, false) as ToolboxItemViewBinding
                return ToolboxHolder(holder)
            }
    }

    override public fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mode == 0) {
            val holder1 = holder as WallpaperHolder
            val activity = owner as MainActivity
            val wallpaper = activity.items.get(position) as WallpaperItem
            // Foreground drawables on any View need API 23. Below that, the selection frame and
            // check mark are left as they are.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (wallpaper.selected) {
                    holder1.image.setForeground(activity.res.getDrawable(R.drawable.wallpaper_preview_selected_frame, null))
                    holder1.check.setVisibility(View.VISIBLE)
                } else {
                    holder1.image.setForeground(activity.res.getDrawable(R.drawable.wallpaper_preview_frame, null))
                    holder1.check.setVisibility(View.INVISIBLE)
                }
            }
            // Calling into() on a recycled ImageView cancels its earlier load, so a stale image
            // does not land in the wrong row.
            Glide.with(activity.rootView.context).load(wallpaper.url).into(holder1.image)
        } else if (mode == 1) {
            val holder1 = holder as RecyclerHolder
            val context = items as Context
            val metrics = context.getResources().getDisplayMetrics()
            val mask = owner as IconMaskSectionController
            // Each bind creates a new grid adapter and layout manager for the page at this
            // position.
            val adapter = IconPickerAdapter(mask, context, metrics)
            adapter.pageIndex = position
            // Holders are recycled, so the decoration is added only once. Adding it on every bind
            // would stack spacing.
            if (holder1.recyclerView.itemDecorationCount == 0) holder1.recyclerView.addItemDecoration(GridItemDecoration(this@ItemAdapter, metrics))
            holder1.recyclerView.adapter = adapter
            holder1.recyclerView.setLayoutManager(GridLayoutManager(mask.activity, mask.columnCount, RecyclerView.VERTICAL, false))
        } else {
            val holder = holder as ToolboxHolder
            val wrapper = holder.wrapper
            // A recycled holder may carry views and visibility from its last item, so the wrapper
            // is cleared and hidden first.
            wrapper.removeAllViews()
            val list = items as ArrayList<ToolboxItem>
            val item = list.get(position)
            holder.label.setText(item.title)
            val item1 = list.get(position)
            holder.icon.setVisibility(View.VISIBLE)
            wrapper.setVisibility(View.GONE)

            // An iconRes of 0 or less clears the image, so a recycled row does not show the
            // previous icon.
            if (item1.iconRes > 0) holder.icon.setImageResource(item1.iconRes)
            else holder.icon.setImageBitmap(null)
            (holder.label.getParent() as View).setOnClickListener(ItemActionClickListener(position, 2, this))

        }
    }

    /**
     * The list is kept by reference, so changes to it show up only after the adapter is notified.
     */
    constructor(toolbox: ToolboxActivity, list: ArrayList<ToolboxItem>) {
        mode = 2
        items = list
        owner = toolbox
    }
}
