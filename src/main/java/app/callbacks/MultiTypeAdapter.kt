/*
 * Serves several unrelated lists from one RecyclerView adapter. The type code given at
 * construction picks the behavior, and owner is cast to the host that code expects. getItemCount,
 * onCreateViewHolder and onBindViewHolder all switch on that same code, so each bind branch casts
 * the holder back to the class its create branch built; viewType is never read. Each branch reads
 * rows, sizes and selection state straight from the owner. Clicks go to separate listener objects
 * that receive this adapter, the holder and the position or data item, and any code other than 0
 * to 6 takes the app-chooser branch.
 */
package app.callbacks

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.w3_2
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconLabelBinding
import app.databinding.SettingItemBinding
import app.jalrovik.IconListFragment
import app.jalrovik.StyleBindingHolder
import app.launcher.panel.CalendarView
import launcher.select.AppItemHolder
import app.launcher.task.SharedHolder
import app.launcher.ui.GridItemClickListener
import app.receiver.UserHandles
import app.store.ShapePickerFragment
import app.store.ThemePreviewAdapter
import app.store.ThemeRecyclerHolder
import app.theme.util.AgendaCalendarWidget
import app.theme.util.CalendarWidget
import app.theme.util.TimedEventViewHolder
import app.theme.util.TitleViewHolder
import app.ui.ClickHandler
import callbacks.ViewInflater
import card.AppCardHolder
import card.AppCardItem
import com.example.search.CardManager
import com.welrovan.os14.launcher.R
import com.midelor.compat.ComponentKey
import com.welrovan.select.activities.ChoseAppsActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * owner must be an instance of the class its type code expects: 0 wallpaper section, 1 calendar
 * view, 2 shape picker, 3 card manager, 4 calendar widget, 5 agenda widget, 6 icon list, and
 * anything else the app chooser. With any other owner the first cast in whichever method runs
 * throws ClassCastException.
 */
class MultiTypeAdapter(@JvmField val owner: Any, val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // In the app-chooser fallback a null items list counts as zero rows.
        when(type) {
            0 -> return (owner as WallpaperRecommendSection).wallpaperUris.size
            1 -> return (owner as CalendarView).cells.size
            // Counts pages, not shapes: one page holds rows times columns shapes, and a partly
            // filled last page still counts. For example, 10 shapes on a 2 by 3 grid give 10 / 6 =
            // 1, plus one for the remainder of 4, so 2 pages.
            2 -> {
                val size = (owner as ShapePickerFragment).shapeItems.size
                val max = owner.rows * owner.columns
                var result = size / max
                if (owner.shapeItems.size % (owner.rows * owner.columns) > 0) {
                    result++
                }
                return result
            }
            3 -> return (owner as CardManager).cards.size
            4 -> return (owner as CalendarWidget).dayLabels.size
            5 -> return (owner as AgendaCalendarWidget).events.size
            6 -> return (owner as IconListFragment).items.size
            else -> return (owner as ChoseAppsActivity).items?.size ?: 0
        }

    }

    /**
     * Only type 7, which lands in the app-chooser branch, uses the position as the item id; every
     * other type keeps RecyclerView's default.
     */
    override fun getItemId(position: Int): Long {
        when(type) {
            7 -> return position.toLong()
            else -> return super.getItemId(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(type) {
            0 ->{
                holder as ItemViewHolder
                val itemView = holder.itemView as CardView
                // Card height follows the screen aspect ratio, so each card previews the screen's
                // shape.
                val ratio = SharedHolder.getInstance().getScreenAspectRatio((owner as WallpaperRecommendSection).context)
                // Splits the list's measured width into four cards after three item_space gaps, or
                // five cards when there are more than four wallpapers. With 1000 px and 20 px
                // spacing that is 940 / 4 = 235 px, or 940 / 5 = 188 px.
                var width = (owner.recyclerView.measuredWidth
                        - owner.context.resources.getDimension(R.dimen.item_space) * 3).toInt() / 4
                if (owner.wallpaperUris.size > 4) {
                    width = (owner.recyclerView.measuredWidth
                            - owner.context.resources.getDimension(R.dimen.item_space) * 3).toInt() / 5
                }
                val height = (width * ratio).toInt()
                itemView.layoutParams = ViewGroup.LayoutParams(width, height)
                itemView.radius = owner.context.resources.getDimension(R.dimen.corner_radius)
                // Only the last card shows its label.
                holder.title.visibility = if (position == owner.wallpaperUris.size - 1) View.VISIBLE else View.GONE
                val thumbnail = holder.thumbnail
                // The image is cleared first because holders are recycled, so positions past
                // imageResIds show no image rather than one left over from an earlier row.
                thumbnail.setImageDrawable(null)
                if (position < WallpaperRecommendSection.imageResIds.size) {
                    thumbnail.setImageResource(WallpaperRecommendSection.imageResIds[position] as Int)
                }
                // The listener receives this adapter, the holder, the position and the code 0.
                holder.itemView.setOnClickListener(ActionClickListener(this, holder, position, 0))
            }
            1 -> {
                holder as app.launcher.panel.TitleViewHolder
                val params = holder.titleView.layoutParams
                        as ViewGroup.MarginLayoutParams
                // The tapped cell's text is read at the holder's current adapter position and
                // passed to the w3_2 listener together with 3 and this adapter.
                val text = (owner as CalendarView).cells[holder.getAdapterPosition()]
                holder.itemView.setOnClickListener(w3_2(3, this, text))
                val dayCellWidth = owner.cellWidth
                val dayCellHeight = owner.cellHeight
                // Each day label is a square whose side is the smaller cell dimension. When the
                // cell is taller than it is wide, the spare height is split between top and bottom
                // margins, so a 40 by 60 cell gives a 40 px square with 10 px above and below.
                params.width = Math.min(dayCellWidth, dayCellHeight)
                params.height = params.width
                if (dayCellWidth < dayCellHeight) {
                    val margin = (dayCellHeight - dayCellWidth) / 2
                    params.bottomMargin = margin
                    params.topMargin = margin
                }
                holder.titleView.setLayoutParams(params)
                holder.titleView.setText("" + owner.cells[position])
                // In each row of seven, positions 0 and 6 (the first and last columns) keep the
                // normal typeface, and the five middle columns are bold.
                if (position % 7 == 0 || position % 7 == 6) {
                    holder.titleView.setTypeface(Typeface.DEFAULT)
                } else {
                    holder.titleView.setTypeface(Typeface.DEFAULT_BOLD)
                }
                // Today is found by comparing its string form with the cell text, and it gets
                // white text on the red circle. Other cells clear the background because a
                // recycled view may still carry it. The selected date changes only the text color,
                // and every other day is black.
                if (TextUtils.equals(owner.today.toString() + "", owner.cells[position])) {
                    holder.titleView.setTextColor(Color.WHITE)
                    holder.titleView.setBackgroundDrawable(owner.resources.getDrawable(R.drawable.launcher_circle_red))
                } else {
                    holder.titleView.setBackgroundDrawable(null)
                    if (TextUtils.equals(owner.selectedDate.toString() + "", owner.cells[position])) {
                        holder.titleView.setTextColor(-56798)
                    } else {
                        holder.titleView.setTextColor(Color.BLACK)
                    }
                }
            }
            2 -> {
                holder as ThemeRecyclerHolder
                // Each outer item is one page from getItemCount. It gets a fresh
                // ThemePreviewAdapter told its page index, laid out as a vertical grid whose span
                // count is owner.rows.
                val adapter = ThemePreviewAdapter(owner as ShapePickerFragment)
                adapter.pageIndex = position
                val recyclerView = holder.recyclerView
                recyclerView.setAdapter(adapter)
                recyclerView.setLayoutManager(GridLayoutManager(
                    owner.getActivity(),
                    owner.rows,
                    RecyclerView.VERTICAL,
                    false
                ))
            }
            3 -> {
                // Enabled cards show the checked icon with one text color, and disabled cards show
                // the unchecked icon with another. The check icon's handler receives this adapter,
                // 3, the card and the holder.
                val card = (owner as CardManager).cards[position] as AppCardItem
                holder as AppCardHolder
                holder.title.setText(card.title)
                if (card.enabled) {
                    holder.checkIcon.setImageResource(R.drawable.ic_checked)
                    holder.title.setTextColor(Color.parseColor("#ff666666"))
                } else {
                    holder.checkIcon.setImageResource(R.drawable.ic_unchecked)
                    holder.title.setTextColor(Color.parseColor("#ffcccccc"))
                }
                holder.checkIcon.setOnClickListener(ClickHandler(this, 3, card, holder))
            }
            4 -> {
                holder as TitleViewHolder
                val params = holder.titleView.layoutParams as ViewGroup.MarginLayoutParams
                val dayCellWidth = (owner as CalendarWidget).dayCellWidth
                val dayCellHeight = owner.gridRowHeight
                // Unlike type 1, spare width here is split into left and right margins when the
                // cell is wider than it is tall; a width of 60 with a row height of 40 gives 10 on
                // each side. The label's width is the smaller side, but its height is always the
                // full row height.
                if (dayCellWidth > dayCellHeight) {
                    val margin = (dayCellWidth - dayCellHeight) / 2
                    params.leftMargin = margin
                    params.rightMargin = margin
                }
                params.width = Math.min(dayCellHeight, dayCellWidth)
                params.height = owner.gridRowHeight
                // The widget itself is the click listener for every day.
                holder.itemView.setOnClickListener(owner)
                holder.titleView.setLayoutParams(params)
                holder.titleView.text = "" + owner.dayLabels[position]
                // Same column rule as type 1: the first and last of every seven positions are
                // normal weight.
                if (position % 7 == 0 || position % 7 == 6) {
                    holder.titleView.typeface = Typeface.DEFAULT
                } else {
                    holder.titleView.setTypeface(Typeface.DEFAULT_BOLD)
                }
                // Today gets white text on the red circle. Every other day clears the background
                // and is black; this type has no selected-date case.
                if (TextUtils.equals(
                        owner.today
                            .toString() + "", owner.dayLabels[position] as CharSequence?
                    )
                ) {
                    holder.titleView.setTextColor(Color.WHITE)
                    holder.titleView.setBackgroundDrawable(owner.resources.getDrawable(R.drawable.launcher_circle_red))
                } else {
                    holder.titleView.setBackgroundDrawable(null)
                    holder.titleView.setTextColor(Color.BLACK)
                }
            }
            5 -> {
                holder as TimedEventViewHolder
                val params = holder.itemView.layoutParams
                val height = (owner as AgendaCalendarWidget).headerHeight
                // A header height of 0 leaves the layout's own row height in place.
                if (height != 0) {
                    params.height = height
                }
                holder.itemView.setLayoutParams(params)
                val event = owner.events[position] as app.theme.util.TimedEvent
                val title = event.title
                holder.titleView.setText(title)
                holder.titleView.typeface = owner.typeface
                val time = event.time
                // Events with a null or empty time hide the time view. Otherwise it is made
                // visible again, because a recycled holder may have hidden it for an earlier
                // event.
                if (TextUtils.isEmpty(time)) {
                    holder.timeView.visibility = View.GONE
                } else {
                    holder.timeView.visibility = View.VISIBLE
                    holder.timeView.setText(time)
                }
                // The calendar icon is tinted with the event's color.
                holder.iconView.setColorFilter(event.color)
            }
            6 -> {
                holder as StyleBindingHolder
                val binding = holder.binding
                binding.label.setText((owner as IconListFragment).items[position].name)
                // The icon's drawable resource comes from the item's index field.
                binding.icon.setImageResource(owner.items[position].index)
                // The listener gets the row position, the code 2 and the fragment.
                holder.itemView.setOnClickListener(
                    GridItemClickListener(
                        position,
                        2,
                        owner
                    )
                )
            }
            else -> {
                holder as AppItemHolder
                val item = (owner as ChoseAppsActivity).items[position]
                holder.cell.title.setText(item.label)
                holder.cell.icon.setImageBitmap(item.icon)
                // A row is identified by its component plus its user handle, so the same app under
                // two users is matched separately against owner.selectedKeys.
                val userHandle = UserHandles.of(item.userHandle)
                val key = ComponentKey(item.componentName, userHandle)
                val isSelected = owner.selectedKeys.contains(key)
                holder.cell.check.setChecked(isSelected)
                // The handler receives this adapter, 4, the holder and the row's key.
                holder.itemView.setOnClickListener(ClickHandler(this, 4, holder, key))
            }
        }

    }

    /**
     * viewType is ignored: the layout and holder depend only on the adapter's type. Each branch
     * looks up its child views once here, so binding only fills in content.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(type) {
            0 -> {
                val view = LayoutInflater.from((owner as WallpaperRecommendSection).activity)
                    .inflate(R.layout.list_item_wallpaper_preview, parent, false)
                val holder = ItemViewHolder(view)
                holder.thumbnail = view.findViewById<ImageView>(R.id.thumbnail)
                holder.title = view.findViewById<TextView>(R.id.card_label)
                return holder
            }
            1 -> {
                val view = LayoutInflater.from((owner as CalendarView).getContext())
                    .inflate(R.layout.panel_widget_title, parent, false)
                val holder = app.launcher.panel.TitleViewHolder(view)
                // For this type and type 4, the inflated root view is itself the label TextView.
                holder.titleView = view as TextView
                return holder
            }
            2 -> {
                val view = LayoutInflater.from((owner as ShapePickerFragment).getActivity())
                    .inflate(R.layout.homepage_panel_recylcerview, parent, false)
                // The root of this layout is a RecyclerView, which each bind fills with a per-page
                // adapter.
                val holder = ThemeRecyclerHolder(view as RecyclerView)
                holder.recyclerView = view
                return holder
            }
            3 -> {
                val itemView = ViewInflater.inflate(parent, R.layout.item_card_app, parent, false)
                val holder = AppCardHolder(itemView)
                // Card rows keep references to the title and check icon, the two views that
                // binding updates.
                holder.title = itemView.findViewById(R.id.title)
                holder.checkIcon = itemView.findViewById(R.id.check_icon)
                val icon = itemView.findViewById<ImageView>(R.id.icon)
                return holder
            }
            4 -> {
                val view = LayoutInflater.from((owner as CalendarWidget).getContext())
                    .inflate(R.layout.panel_widget_title, parent, false)
                val holder = TitleViewHolder(view)
                holder.titleView = view as TextView
                return holder
            }
            5 -> {
                val view = LayoutInflater.from((owner as AgendaCalendarWidget).getContext())
                    .inflate(R.layout.panel_widget_event_item, parent, false)
                val holder = TimedEventViewHolder(view)
                holder.titleView = view.findViewById<View>(R.id.event_title) as TextView
                holder.timeView = view.findViewById<View>(R.id.time) as TextView
                holder.iconView = view.findViewById<View>(R.id.calendar_icon) as ImageView
                return holder
            }
            6 -> {
                val inflater = LayoutInflater.from(parent.context)
                // Icon list rows are inflated through data binding, and the binding object is kept
                // in the holder for onBindViewHolder.
                val binding = DataBindingUtil.inflateInternal(
                    inflater, R.layout.lib_icon_edit_item_layout,
                    parent, false, null
                ) as IconLabelBinding
                return StyleBindingHolder(binding)
            }
            else -> {
                // The app chooser builds its inflater from the activity. The resulting binding
                // becomes holder.cell, whose title, icon and check views are filled during
                // binding.
                val itemBinding = ViewDataBinding.inflate(
                    LayoutInflater.from(owner as ChoseAppsActivity), R.layout.lib_applist_item_layout, parent, false
                ) as SettingItemBinding
                val holder: AppItemHolder = AppItemHolder(itemBinding.root)
                holder.cell = itemBinding
                return holder
            }
        }

    }
}
