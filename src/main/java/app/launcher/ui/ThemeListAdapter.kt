/*
 * Feeds a RecyclerView with one of four kinds of grid cell, picked once by the constructor used
 * and kept in mode: related themes on a detail screen (0), theme search results (1), shape
 * previews in a picker fragment (2), and a checkable app list (3). The four untyped fields hold
 * different objects in each mode, and every method switches on mode and casts them back.
 * onCreateViewHolder inflates the mode's layout, and onBindViewHolder fills it from the list that
 * getItemCount counts, so all three must read the same source for a given mode. The no-argument
 * constructor makes mode 3 and sets none of the fields, so the caller must assign primary,
 * secondary and layoutRef before the RecyclerView asks for any view.
 */
package app.launcher.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressRowBindingBase
import app.databinding2.AvatarCardBinding
import app.store.ShapePickerFragment
import app.store.ThemeListHolder
import app.ui.ClickHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.welrovan.os14.launcher.widget.SwitchClickListener
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.ThemeSearchMainActivity
import folder.AdapterDataObserver
import holders.CheckableViewHolder
import items.IconItem
import app.drawable.PlaceholderDrawable
import model.PreviewItem
import model.ThemeItem
import com.welrovan.os14.launcher.R

/**
 * Modes 0 and 1 inflate the same layout and binding type; they differ in holder class, data source
 * and what a tap on the whole card does.
 */
class ThemeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which constructor's data sources and layouts are in use
    @JvmField
    val mode: Int

    /**
     * Mode 0 keeps the detail activity here, whose relatedThemes are listed. Modes 1 and 2 keep an
     * AdapterDataObserver built from the owner. Mode 3 expects the LayoutInflater used in
     * onCreateViewHolder.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Modes 0 and 1 keep the activity used for inflation and like counts, and mode 2 keeps the
     * Context. Mode 3 expects an ArrayList of IconItem; if it is null, getItemCount returns 0.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Modes 0 to 2 store a GridLayoutManager built here. Mode 3 instead expects the RecyclerView
     * itself, whose measured width sizes each cell.
     */
    @JvmField
    var layoutRef: Any? = null

    /**
     * Mode 0 keeps a ThemeDetailItemDecoration here. Modes 1 and 2 keep the search activity or
     * picker fragment that owns the listed items.
     */
    @JvmField
    var auxiliary: Any? = null

    /**
     * Leaves every field null; in mode 3, onBindViewHolder and onCreateViewHolder cast these
     * fields without null checks.
     */
    constructor() : super() {
        this.mode = 3
    }

    constructor(
        activity: ThemeDetailActivity,
        extra: ThemeDetailActivity
    ) : super() {
        // Both activity parameters are kept. primary supplies relatedThemes and the activity that
        // starts the detail screen, and secondary supplies inflation and the ThemeUtils context.
        this.mode = 0
        this.primary = activity

        val detail = extra
        this.secondary = detail

        val grid = GridLayoutManager(activity, 2)
        this.layoutRef = grid

        this.auxiliary = ThemeDetailItemDecoration(activity, this)
    }

    constructor(activity: ThemeSearchMainActivity) : super() {
        this.mode = 1
        this.auxiliary = activity

        val grid = GridLayoutManager(activity, 2)
        this.layoutRef = grid

        this.secondary = activity

        this.primary = AdapterDataObserver(activity, 2)
        // Only this mode installs a span size lookup on its grid.
        grid.spanSizeLookup = HeaderSpanSizeLookup(activity, 0)
    }

    constructor(
        fragment: ShapePickerFragment,
        context: Context
    ) : super() {
        this.mode = 2
        this.auxiliary = fragment

        this.secondary = context

        val callback = AdapterDataObserver(fragment, 3)
        this.primary = callback

        // Four columns, vertical orientation, with reverseLayout set so items are laid out from
        // the bottom.
        val grid = GridLayoutManager(context, 4, 1, true)
        this.layoutRef = grid
    }

    /** The context of modes 0 to 2 (the activity, or the shape picker's context). */
    val context: Context get() = secondary as Context

    override fun getItemCount(): Int {
        // Each mode counts the same list its bind step indexes, so bound positions stay in range.
        val items = when (this.mode) {
            0 -> (this.primary as ThemeDetailActivity).relatedThemes.size
            1 -> (this.auxiliary as ThemeSearchMainActivity).searchResults.size
            2 -> (this.auxiliary as ShapePickerFragment).themeItems.size
            else -> (this.secondary as ArrayList<*>?)?.size ?: 0
        }

        return items
    }

    override fun getItemViewType(position: Int): Int {
        // The default adapter also returns 0, so every mode has a single view type, and
        // onCreateViewHolder chooses its layout by mode, not by viewType.
        if (this.mode != 1) return super.getItemViewType(position)

        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.mode) {
            0 -> {
                holder as ThemeViewHolder

                val binding = holder.binding as AvatarCardBinding

                holder.itemView.layoutParams

                val activity = primary as ThemeDetailActivity
                val item = activity.relatedThemes[position] as ThemeItem
                val themeUrl = item.previewImage

                if (themeUrl != null) {
                    (Glide.with(activity).load(item.previewImage).placeholder(
                            PlaceholderDrawable(activity)
                        ) as RequestBuilder<*>).into(binding.avatarImage)
                }

                // 0 is View.VISIBLE and 8 is View.GONE, so the badge takes no space when
                // isPrime is false.
                val visible = if (item.isPrime) 0 else 8

                binding.badgeImage.setVisibility(visible)

                val name = item.name

                val extra = this.secondary as ThemeDetailActivity

                var storedCount = ThemeUtils.getLikeCount(extra, item.likeCount, name)

                val count = item.likeCount
                // With likeCount 10, a stored 10 or 11 is shown as it is. A stored 9 or 13 gives a
                // diff of -1 or 3, so 10 is written back and 10 is shown.
                val diff = storedCount - count

                // A stored count that drifted from the item's own count is reset to it
                if (diff != 0 && diff != 1) {
                    ThemeUtils.setLikeCount(extra, count, item.name)
                    storedCount = count
                }

                binding.nameText.setText(storedCount.toString())

                // The selected state and the drawable both come from isLiked, which is looked up
                // twice; ic_like2 marks a liked theme.
                val isInstalled = ThemeUtils.isLiked(extra, item.name)

                binding.statusIcon.isSelected = isInstalled

                binding.statusIcon.setImageResource(
                    if (ThemeUtils.isLiked(extra, item.name)) R.drawable.ic_like2 else R.drawable.ic_like
                )

                binding.subtitleText.setText(item.name)

                // Taps on the info area go to ClickDispatcher with selector 0 and this item's
                // binding, separately from taps on the whole card.
                binding.infoContainer.setOnClickListener(
                    ClickDispatcher(
                        this, 0, item, binding
                    )
                )

                binding.root.setOnClickListener {
                    // Opens another ThemeDetailActivity for the tapped related theme, passing the
                    // item under theme_data.
                    activity.startActivity(Intent(activity, ThemeDetailActivity::class.java).putExtra("theme_data", item))
                }
            }
            1 -> {
                holder as ThemeItemViewHolder

                val binding = holder.binding as AvatarCardBinding

                // Indexed from the search activity's list, the same list getItemCount counts in
                // this mode.
                val posi = (this.auxiliary as ThemeSearchMainActivity).searchResults[position] as ThemeItem

                val context = this.secondary as ThemeSearchMainActivity

                if (posi.previewImage != null) {
                    (Glide.with(context)
                        .load(posi.previewImage)
                        .placeholder(PlaceholderDrawable(context)) as RequestBuilder<*>)
                        .into(binding.avatarImage)
                }

                val visible = if (posi.isPrime) 0 else 8
                binding.badgeImage.setVisibility(visible)

                val name = posi.name

                var storedCount = ThemeUtils.getLikeCount(context, posi.likeCount, name)
                val count = posi.likeCount
                val diff = storedCount - count

                // Same rule as mode 0: only a stored count equal to likeCount or one above it is
                // kept.
                if (diff != 0 && diff != 1) {
                    ThemeUtils.setLikeCount(context, count, posi.name)
                    storedCount = count
                }

                binding.nameText.setText(storedCount.toString())
                val installed = ThemeUtils.isLiked(context, posi.name)

                binding.statusIcon.isSelected = installed
                binding.statusIcon.setImageResource(
                    if (ThemeUtils.isLiked(context, posi.name)) R.drawable.ic_like2
                    else R.drawable.ic_like
                )

                binding.subtitleText.setText(posi.name)

                binding.infoContainer.setOnClickListener(ClickDispatcher(this, 0, posi, binding))

                // Unlike mode 0, a tap on the card goes to SwitchClickListener with selector 3
                // instead of starting an activity here.
                binding.root.setOnClickListener(
                    SwitchClickListener(3, this, posi)
                )
            }
            2 -> {
                holder as ThemeListHolder

                val params = holder.itemView.layoutParams

                val fragment = this.auxiliary as ShapePickerFragment
                val displayMetrics = fragment.displayMetrics

                // Fits four square cells into 90% of the screen width. With widthPixels 1080, the
                // size is 1080 * 0.9 / 4 = 243 px, truncated by toInt.
                val target = (displayMetrics.widthPixels * 0.9 / 4).toInt()

                params.width = target
                params.height = target

                holder.itemView.setLayoutParams(params)

                val binding = holder.item
                val previews = fragment.themeItems
                binding.labelView.setText((previews[position] as PreviewItem).label)

                val svg = (previews[position] as PreviewItem).bitmapFromSvg

                // Prefers the bitmap made from SVG and falls back to the plain bitmap when it is
                // null.
                if (svg != null) {
                    binding.iconView.setImageBitmap((previews[position] as PreviewItem).bitmapFromSvg)
                } else {
                    binding.iconView.setImageBitmap((previews[position] as PreviewItem).bitmap)
                }
            }
            else -> {
                val binding = holder as CheckableViewHolder
                // Requires secondary to be non-null here, although getItemCount accepts null.
                val item = (this.secondary as ArrayList<*>)[position] as IconItem

                // The check-mark drawable follows item.selected each time the row is bound.
                binding.iconView.setImageResource(if (item.selected) R.drawable.app_selected_mark else R.drawable.app_unselected_mark)
                binding.preview.setImageBitmap(item.icon)
                binding.label.setText(item.title)

                // ClickHandler with selector 6 receives the item and the holder for this row.
                binding.itemView.setOnClickListener(
                    ClickHandler(this, 6, item, binding)
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The holder class returned for a mode must match the cast in onBindViewHolder for that
        // mode, or binding throws ClassCastException.
        when (this.mode) {
            0 -> {
                val view: AvatarCardBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this.secondary as ThemeDetailActivity),
                    R.layout.theme_latest_view_item,
                    parent,
                    false
                )

                val root = view.root
                val holder = ThemeViewHolder(root)

                holder.binding = view
                return holder
            }

            1 -> {
                val view: AvatarCardBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this.secondary as ThemeSearchMainActivity),
                    R.layout.theme_latest_view_item,
                    parent,
                    false
                )

                val root = view.root
                val holder = ThemeItemViewHolder(root)

                holder.binding = view
                return holder
            }

            2 -> {
                // Mode 2 binds through ThemeListHolder.item rather than through a binding field
                // like modes 0 and 1.
                val binding = DataBindingUtil.inflate<ProgressRowBindingBase>(
                    LayoutInflater.from(this.secondary as Context),
                    R.layout.theme_preview_item,
                    parent,
                    false
                )

                val holder = ThemeListHolder(binding.root)
                holder.item = binding
                return holder
            }
            else -> {

                // Mode 3 inflates with the LayoutInflater stored in primary, not one built from
                // the parent.
                val root = this.primary as LayoutInflater

                val view = root.inflate(
                    R.layout.select_apps_item,
                    parent,
                    false
                )

                val holder = CheckableViewHolder(view)

                holder.iconView = view.findViewById<ImageView>(R.id.select_app_check)
                holder.preview = view.findViewById<ImageView>(R.id.select_app_icon)
                holder.label = view.findViewById<TextView>(R.id.select_app_label)

                // Cells are square quarters of the RecyclerView's current width, so 1000 px gives
                // 250 px. Before the list has been measured, the width is 0 and so is each cell.
                val measuredWidth = (this.layoutRef as RecyclerView).measuredWidth

                val layoutParams2 = view.getLayoutParams()

                val width = measuredWidth / 4

                layoutParams2.height = width
                layoutParams2.width = width

                // 1073741824 is View.MeasureSpec.EXACTLY, so the row is measured at exactly width
                // by width.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        width,
                        1073741824
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        width,
                        1073741824
                    )
                )
                return holder
            }
        }
    }
}
