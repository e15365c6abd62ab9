/*
 * A single RecyclerView adapter serves eight different lists, and the constructor's type code
 * picks which one. Each list belongs to a different host object. getItemCount, onCreateViewHolder
 * and onBindViewHolder all switch on the same type value and cast host to the matching class, so a
 * host and type must be paired as the branches expect or a ClassCastException follows. The adapter
 * keeps no copy of the items: counts and bound values are read from the host's fields on every
 * call, so the host changes its list and then notifies the adapter. Clicks go to listener objects
 * that receive this adapter, a position, holder or item, and a small action code.
 */
package app.adapter

import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.callbacks.ActionClickListener as PositionClickListener
import app.adaptive.AdaptiveIconShape
import bindings.WallpaperWallPreviewImageItemBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.dialog.ActionClickListener as AdapterClickListener
import app.colorpicker.ColorGridController
import com.android.customization.model.color.PageGridLayoutManager
import com.android.customization.model.color.ColorSelectionTarget
import com.android.customization.model.color.SnapHelperCompat
import com.bumptech.glide.Glide
import com.gallery.imageselector.ImageSelectorActivity
import com.galnerel.edit.studio.views.PathView
import com.welrovan.os14.launcher.R
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity
import com.welrovan.os14.widget.ParallaxWallpaperDisplayWidgetView
import com.midelor.wallpaperwall.WallpaperWallGuideActivity
import com.liveeffectlib.wallpaper.WallpaperItem
import wallpaper2.GuideItemHolder
import wallpaper.ActionClickListener
import app.jalrovik.PathViewHolder
import app.jalrovik.ShapePickerSheetFragment
import app.launcher.panel.CalendarView
import app.launcher.panel.HourlyViewHolder
import app.launcher.panel.LocationRecord
import app.launcher.panel.SidebarItemHolder
import selector.ImageItemHolder
import app.launcher.ui.ItemActionClickListener
import app.launcher.ui.ThemeActionClickListener
import app.theme.util.CalendarWidget
import app.theme.util.DayEvent
import app.theme.util.DetailViewHolder
import app.theme.util.WallpaperViewHolder
import java.util.function.IntConsumer
import callbacks.ViewInflater
import kotlin.math.ceil

/**
 * host supplies the data, resources and context for every branch, and type selects the branch: 0
 * IconPackTabSection, 1 ImageSelectorActivity, 2 CalendarView, 3 SidebarEditActivity, 4
 * WallpaperWallGuideActivity, 5 CalendarWidget, 6 ParallaxWallpaperDisplayWidgetView, and any
 * other value ShapePickerSheetFragment.
 */
class MultiItemAdapter(@JvmField val host: Any, @JvmField val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The size is read while holding the events list's own monitor, so the read cannot interleave
     * with other code that synchronizes on that same list.
     */
    private fun eventCount(): Int {
        synchronized((host as CalendarWidget).events) {
            return (host as CalendarWidget).events.size
        }
    }

    /**
     * Type 4 counts one item more than there are image files, for the fixed tile bound at position
     * 0. For example, 3 files give 4 rows. Type 2 takes the same lock-then-size approach on
     * CalendarView.data as eventCount does for type 5.
     */
    override fun getItemCount(): Int =
        when (type) {
            0 -> (host as IconPackTabSection).selectedOptions.size
            1 -> (host as ImageSelectorActivity).images.size
            2 -> synchronized((host as CalendarView).data) {
                (host as CalendarView).data.size
            }
            3 -> (host as SidebarEditActivity).hiddenItems.size
            4 -> (host as WallpaperWallGuideActivity).imageFiles.size + 1
            5 -> eventCount()
            6 -> (host as ParallaxWallpaperDisplayWidgetView).wallpapers.size
            else -> (host as ShapePickerSheetFragment).selectedShapes.size
        }

    /**
     * Only type 0 reports a distinct view type, its layout id. All other types fall back to the
     * default, and onCreateViewHolder ignores viewType in any case.
     */
    override fun getItemViewType(position: Int): Int =
        when (type) {
            0 -> R.layout.color_option_pages_item
            else -> super.getItemViewType(position)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                // Every branch casts the holder to the class that onCreateViewHolder builds for
                // the same type.
                val pagesHolder = holder as PageIndicatorViewHolder
                val picker = host as IconPackTabSection
                // position indexes selectedOptions to get a key into optionMap. If that key maps
                // to nothing, the let block is skipped and this page binds nothing.
                val colorId = picker.selectedOptions[position]
                (picker.optionMap[colorId] as List<*>?)?.let { colors ->
                    val recyclerView = pagesHolder.recyclerView
                    // A new ColorGridController is built over the page's inner RecyclerView on
                    // every bind, so controller state is not carried between binds.
                    val controller = ColorGridController(recyclerView, colors)
                    controller.setUp(picker.manager)

                    // The picker's current selection, if any, is pushed into the fresh controller
                    // and its grid is refreshed so the selected color shows.
                    if (picker.selectedOption != null) {
                        controller.selectedItems = arrayListOf<Any>(picker.selectedOption)
                        controller.adapter.notifyDataSetChanged()
                    }

                    // Registers a ColorSelectionTarget built from the picker, this controller and
                    // the value 1 in the controller's seen collection.
                    controller.seen.add(ColorSelectionTarget(picker, controller, 1))

                    // The page count below divides by 8 and the padding divides the width among 4
                    // icons, so these arguments and those constants must stay in step.
                    val layoutManager = PageGridLayoutManager(2, 4, 1)
                    recyclerView.layoutManager = layoutManager

                    // A recycled page already has a fling listener from an earlier bind. The null
                    // check keeps a second snap helper from being attached to the same
                    // RecyclerView.
                    if (recyclerView.onFlingListener == null) {
                        SnapHelperCompat().attachToRecyclerView(recyclerView)
                    }

                    val metrics = picker.activity.let { it.resources.displayMetrics }
                    // The width left after both side margins and four icons is split into five
                    // gaps, and half a gap becomes the side padding; all terms are Int. For
                    // example, 1080 px width, 24 px margin and 160 px icons give (1080 - 48 - 640)
                    // / 5 = 78, then 78 / 2 = 39.
                    val padding = ((metrics.widthPixels
                            - (picker.activity.let { it.resources.getDimension(R.dimen.picker_section_margin) } * 2).toInt()
                            - picker.activity.let { it.resources.getDimension(R.dimen.color_grid_icon_size) }.toInt() * 4) / 5) / 2
                    recyclerView.setPadding(padding, 0, padding, 0)

                    // Rounds up to whole pages of 8. For example, 9 colors give 2 pages and 8 give
                    // 1. An empty list gives 0 pages, and the indicator is hidden.
                    val pageCount = ceil(colors.size / 8f).toInt()
                    val indicator = pagesHolder.pageIndicator
                    indicator.setMarkersCount(pageCount)

                    if (pageCount > 1) {
                        indicator.setVisibility(View.VISIBLE)
                    } else {
                        indicator.setVisibility(View.GONE)
                    }

                    // Each page change reported by the layout manager moves the indicator marker
                    // to that page index as a float.
                    layoutManager.pageChangeListener = IntConsumer { page -> indicator.setLocation(page.toFloat()) }
                }
            }
            1 -> {
                val imageHolder = holder as ImageItemHolder
                val host = host as ImageSelectorActivity
                try {
                    // If the host has no images, the bind stops before touching the holder.
                    if (host.images == null || host.images.size <= 0) {
                        return
                    }

                    // The selected-count label lives on the activity, not the row, so every bind
                    // rewrites it with the current image count and maxCount.
                    host.countView.text = host.resources.getString(R.string.pictures_selected_count, host.images.size, host.maxCount)

                    val item = host.images[position]
                    // The item's uri is preferred, and its path is used only when uri is null.
                    val source = item.uri ?: item.path
                    // cropItems is indexed by the same position as images, so it must be at least
                    // as long. An index error here falls into the catch below and abandons this
                    // bind.
                    val shown = host.cropItems[position].cropped
                    val cached = DiskCacheStrategy.AUTOMATIC

                    // Cropped items load their cropped file instead of the original source. Both
                    // loads use the same Glide settings.
                    if (shown) {
                        val croppedPath = host.cropItems[position].croppedPath
                        Glide.with(host).load(croppedPath).skipMemoryCache(false).diskCacheStrategy(cached).centerCrop().dontAnimate().into(imageHolder.imageView)
                    } else {
                        Glide.with(host).load(source).skipMemoryCache(false).diskCacheStrategy(cached).centerCrop().dontAnimate().into(imageHolder.imageView)
                    }

                    // The check view and the remove view get the same listener class with action
                    // code 1, the position and the item.
                    imageHolder.clickView.setOnClickListener(PositionClickListener(this, position, 1, item))

                    val removable = host.showRemove
                    val deleteView = imageHolder.removeView

                    if (removable) {
                        deleteView.setOnClickListener(PositionClickListener(this, position, 1, item))
                    } else {
                        deleteView.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    // a failed bind leaves the item as it is
                }
            }
            2 -> {
                val timeHolder = holder as HourlyViewHolder
                // The row height comes from the host. Reassigning the layout params makes the view
                // pick up the new height.
                timeHolder.itemView.layoutParams.apply {
                    height = (host as CalendarView).hourlyRowHeight
                    timeHolder.itemView.layoutParams = this
                }

                val host = host as CalendarView
                // CalendarView itself handles row clicks, so it is the OnClickListener for every
                // row.
                timeHolder.itemView.setOnClickListener(host)

                // data is force-unwrapped and each element is cast to LocationRecord. A null list
                // or a different element type throws here.
                val data = host.data!![position]
                timeHolder.timeView.text = (data as LocationRecord).city

                // When the city text equals the no_events string, the row is that placeholder and
                // uses the default typeface instead of the host's.
                if (TextUtils.equals(host.resources.getString(R.string.no_events), (data as LocationRecord).city)) {
                    timeHolder.timeView.typeface = null
                } else {
                    timeHolder.timeView.typeface = host.typeface
                }

                // An empty or null region hides the value view, so no blank line is shown.
                if (TextUtils.isEmpty((data as LocationRecord).region)) {
                    timeHolder.valueView.visibility = View.GONE
                } else {
                    timeHolder.valueView.visibility = View.VISIBLE
                    timeHolder.valueView.text = (data as LocationRecord).region
                }

                val container = timeHolder.container

                // A statusCode of 0 means no icon: the icon is hidden and the text moves flush
                // left. Any other value is applied as the icon's color filter, and the text is
                // indented by calendar_event_text_margin.
                if ((data as LocationRecord).statusCode == 0) {
                    timeHolder.iconView.visibility = View.GONE
                    if (container != null) {
                        (container.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
                    }
                } else {
                    timeHolder.iconView.setColorFilter((data as LocationRecord).statusCode)
                    timeHolder.iconView.visibility = View.VISIBLE
                    if (container != null) {
                        (container.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                            host.resources.getDimension(R.dimen.calendar_event_text_margin).toInt()
                    }
                }
            }
            3 -> {
                val viewHolder = holder as SidebarItemHolder
                val host = host as SidebarEditActivity

                // Dark theme sets the row background to #171717 and the title to white. Nothing is
                // changed when the theme is light.
                if (host.darkTheme) {
                    viewHolder.container.setBackgroundColor(Color.parseColor("#171717"))
                    viewHolder.title.setTextColor(Color.WHITE)
                }

                // Each stored key picks a title and an icon. "weather" and "weather_os14" share
                // one pair. A key matching no branch leaves the holder's previous title and icon
                // in place.
                when (host.hiddenItems[position]) {
                    "recent" -> {
                        viewHolder.title.setText(R.string.sidebar_recent)
                        viewHolder.icon.setImageResource(R.drawable.sidebar_icon_recent)
                    }
                    "calendar" -> {
                        viewHolder.title.setText(R.string.sidebar_calendar)
                        viewHolder.icon.setImageResource(R.drawable.sidebar_icon_calendar)
                    }
                    "clock" -> {
                        viewHolder.title.setText(R.string.clock_widget_title)
                        viewHolder.icon.setImageResource(R.drawable.sidebar_icon_clock)
                    }
                    "theme" -> {
                        viewHolder.title.setText(R.string.sidebar_theme)
                        viewHolder.icon.setImageResource(R.drawable.sidebar_icon_theme)
                    }
                    "weather", "weather_os14" -> {
                        viewHolder.title.setText(R.string.sidebar_weather)
                        viewHolder.icon.setImageResource(R.drawable.sidebar_icon_weather)
                    }
                    "wallpaper" -> {
                        viewHolder.title.setText(R.string.sidebar_wallpaper)
                        viewHolder.icon.setImageResource(R.drawable.sidebar_icon_wallpaper)
                    }
                }

                // The item's key is stored as the badge's tag. The listener built next gets action
                // code 3, this adapter and the holder.
                viewHolder.badge.tag = host.hiddenItems[position]

                val listener = ActionClickListener(3, this, viewHolder)

                viewHolder.badge.setOnClickListener(listener)
            }
            4 -> {
                val viewHolder = holder as GuideItemHolder

                // Position 0 is the extra tile counted in getItemCount. It hides the container,
                // shows a fixed drawable scaled to fit inside, and clicks on the image send action
                // code 14.
                if (position == 0) {
                    viewHolder.binding.container.visibility = View.GONE

                    viewHolder.binding.imageView.setImageResource(2131234398)
                    viewHolder.binding.imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    viewHolder.binding.imageView.setOnClickListener(AdapterClickListener(this, 14))
                } else {
                    viewHolder.binding.container.visibility = View.VISIBLE

                    // Every other position shows an image file cropped to fill the view.
                    viewHolder.binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP

                    // Positions are shifted by one because of the leading tile. For example,
                    // position 1 shows imageFiles[0].
                    val path = (host as WallpaperWallGuideActivity).imageFiles[position - 1]
                    Glide.with(viewHolder.binding.imageView).load(path).into(viewHolder.binding.imageView)

                    // For file rows, the click is attached to the container, not the image. The
                    // listener gets action code 2, the file path and the holder.
                    viewHolder.binding.container.setOnClickListener(ThemeActionClickListener(this, 2, path, viewHolder))
                }
            }
            5 -> {
                val detailHolder = holder as DetailViewHolder

                // Same sizing as type 2, but the row height comes from
                // CalendarWidget.eventRowHeight.
                detailHolder.itemView.layoutParams.apply {
                    this.height = (host as CalendarWidget).eventRowHeight
                    detailHolder.itemView.layoutParams = this
                }

                val host = host as CalendarWidget
                detailHolder.itemView.setOnClickListener(host)

                // events is force-unwrapped and its elements are cast to DayEvent, so a null list
                // or another element type throws.
                val data = host.events!![position]
                detailHolder.titleView.text = (data as DayEvent).title
                detailHolder.titleView.typeface = host.typeface

                // An empty time hides the second line of the row.
                if (TextUtils.isEmpty((data as DayEvent).time)) {
                    detailHolder.timeView.visibility = View.GONE
                } else {
                    detailHolder.timeView.visibility = View.VISIBLE
                    detailHolder.timeView.text = (data as DayEvent).time
                }

                // A color of 0 hides the icon and removes the text indent. Any other value tints
                // the icon and restores the calendar_event_text_margin indent.
                if ((data as DayEvent).color == 0) {
                    detailHolder.iconView.visibility = View.GONE
                    val container = detailHolder.container
                    if (container != null) {
                        (container.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
                    }
                } else {
                    detailHolder.iconView.setColorFilter((data as DayEvent).color)
                    detailHolder.iconView.visibility = View.VISIBLE
                    val container = detailHolder.container
                    if (container != null) {
                        (container.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                            host.resources.getDimension(R.dimen.calendar_event_text_margin).toInt()
                    }
                }
            }
            6 -> {
                val wallpaperHolder = holder as WallpaperViewHolder

                // Width and height are written into the item's existing layout params from the
                // host's itemWidth and itemHeight.
                wallpaperHolder.itemView.layoutParams.apply {
                    this.width = (host as ParallaxWallpaperDisplayWidgetView).itemWidth
                    this.height = (host as ParallaxWallpaperDisplayWidgetView).itemHeight
                }

                val host = host as ParallaxWallpaperDisplayWidgetView
                // The mask overlay is visible only on the last wallpaper. For example, with 5
                // wallpapers only position 4 shows it.
                wallpaperHolder.overlayView.visibility = if (position == host.wallpapers!!.size - 1) View.VISIBLE else View.GONE

                // The preview is loaded as a bitmap with the host view's context.
                Glide.with(host.context).asBitmap().load((host.wallpapers!![position] as WallpaperItem).preview).into(wallpaperHolder.imageView)

                val item = host.wallpapers!![position] as WallpaperItem
                // The click listener gets this adapter, the holder and the WallpaperItem at this
                // position.
                wallpaperHolder.itemView.setOnClickListener(ActionClickListener(this, wallpaperHolder, item))
            }
            else -> {
                val pathHolder = holder as PathViewHolder
                val host = host as ShapePickerSheetFragment
                // Each selected AdaptiveIconShape's geometry path is drawn by the PathView. A tap
                // sends the position, action code 3 and the fragment.
                pathHolder.pathView.setPath((host.selectedShapes[position] as AdaptiveIconShape).geometry.getPath())
                pathHolder.pathView.setOnClickListener(ItemActionClickListener(position, 3, host))
            }
        }
    }

    /**
     * Holders are built from type alone. viewType is not consulted, so each adapter instance makes
     * one kind of holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (type) {
            0 -> {
                // Type 0 inflates the same layout id that getItemViewType reports, and looks up
                // the inner pages RecyclerView and the page indicator.
                val view = ViewInflater.inflate(parent, R.layout.color_option_pages_item, parent, false)
                val holder = PageIndicatorViewHolder(view)

                holder.recyclerView = view.findViewById(R.id.option_recycler)
                holder.pageIndicator = view.findViewById(R.id.pager_indicator)

                holder
            }
            1 -> {
                val view = LayoutInflater.from(host as ImageSelectorActivity).inflate(R.layout.image_selector_item, parent, false)
                val holder = ImageItemHolder(view)

                view.findViewById<FrameLayout>(R.id.image_layout)
                holder.imageView = view.findViewById(R.id.image)
                holder.clickView = view.findViewById(R.id.check)
                holder.removeView = view.findViewById(R.id.delete)

                holder
            }
            2 -> {
                // Types 2 and 5 inflate the same calendar_event_row but map its ids differently.
                // Here time becomes timeView and value becomes valueView.
                val view = LayoutInflater.from((host as CalendarView).context).inflate(R.layout.calendar_event_row, parent, false)
                val holder = HourlyViewHolder(view)

                holder.timeView = view.findViewById(R.id.time)
                holder.container = view.findViewById(R.id.time_layout)
                holder.valueView = view.findViewById(R.id.value)
                holder.iconView = view.findViewById(R.id.icon)

                holder
            }
            3 -> {
                val view = ViewInflater.inflate(parent, R.layout.control_center_button_item, parent, false)
                val holder = SidebarItemHolder(view)

                holder.title = view.findViewById(R.id.sidebar_label)
                holder.badge = view.findViewById(R.id.action_view)
                holder.icon = view.findViewById(R.id.icon_view)
                holder.container = view.findViewById(R.id.container)
                // The holder keeps the inflated view's context alongside its views.
                holder.context = view.context

                holder
            }
            4 -> {
                val inflater = (host as WallpaperWallGuideActivity).layoutInflater
                // values are read but not used
                val initFlag = WallpaperWallPreviewImageItemBinding.initFlag
                // The row is inflated through data binding with the activity's inflater. The
                // binding is stored on the holder so onBindViewHolder can reach its container and
                // imageView.
                val binding: WallpaperWallPreviewImageItemBinding = DataBindingUtil.inflate(inflater, R.layout.wallpaper_wall_preview_image_item, parent, false)
                GuideItemHolder(binding.root).apply { this.binding = binding }
            }
            5 -> {
                val view = LayoutInflater.from((host as CalendarWidget).context).inflate(R.layout.calendar_event_row, parent, false)

                val holder = DetailViewHolder(view)
                holder.container = view.findViewById(R.id.time_layout)
                // For type 5, the time id holds the event title and the value id holds the event
                // time.
                holder.titleView = view.findViewById(R.id.time)
                holder.timeView = view.findViewById(R.id.value)
                holder.iconView = view.findViewById(R.id.icon)

                holder
            }
            6 -> {
                val view = (host as ParallaxWallpaperDisplayWidgetView).inflater.inflate(R.layout.parallax_wallpaper_item, parent, false)

                val holder = WallpaperViewHolder(view)
                holder.imageView = view.findViewById(R.id.image)
                holder.overlayView = view.findViewById(R.id.image_mask)

                holder
            }
            else -> {
                // The layout's root must be a PathView, or this cast throws.
                val view = LayoutInflater.from((host as ShapePickerSheetFragment).context).inflate(R.layout.shape_picker_path_item, parent, false) as PathView

                // 100 * 0.01f is 1, so each item is a quarter of the shorter screen side, taken
                // from the system display metrics. For example, 1080 x 2340 gives 1080 / 4 = 270
                // px. The height is set to the same value, so items are square.
                view.layoutParams.width = (100 * 0.01f * Math.min(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)).toInt() / 4
                view.layoutParams.height = view.layoutParams.width

                PathViewHolder(view).apply { pathView = view }
            }
        }

}
