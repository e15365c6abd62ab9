/*
 * Runs a settings screen for one folder shown as a larger "super folder": swipe-to-open gesture,
 * grid size and background, each shown on a live FolderSuperLayout preview. The folder comes from
 * the static sFolderInfo. Saved settings load through ThemePaths, and the background list is
 * fetched through Request into folderBgItems. initData flattens everything into CfgItem rows that
 * CfgAdapter draws in a four-column grid. Taps change activity state (swipeOpenGesture,
 * folderBgItem, the preview spans), and only saveAndFinish writes that state to preferences and
 * returns the spans to the caller.
 */
package com.welrovan.os14.launcher.folder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welrovan.os14.launcher.FolderInfo
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.databinding.FolderSuperConfigMainLayoutBinding
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionBackgroundBinding
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionGridBinding
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionSwipeActionBinding
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionTitleBindingImpl
import com.welrovan.os14.launcher.databinding.FolderSuperConfigTabLayoutBindingImpl
import com.welrovan.os14.launcher.databinding.FolderSuperConfigViewPagerBindingImpl
import com.lib.request.NodeBean
import com.lib.request.Request
import com.midelor.ToolbarActivity
import app.ui2.UiUtils
import androidx.databinding.DataBindingUtil
import prefs.PreferenceHelper
import theme.ThemePaths
import util.Helpers
import java.io.File
import java.lang.reflect.Type

class FolderSuperConfigActivity : ToolbarActivity() {
    /**
     * The three string constants build preference keys; saveAndFinish appends "_" and the folder
     * id to the last two, so each folder has its own entries inside one preference file.
     */
    companion object {
        const val SUPER_FOLDER_PREF_NAME = "super_folder_pref_name"
        const val SUPER_FOLDER_SWIPE_GESTURE = "super_folder_swipe_gesture"
        const val SUPER_FOLDER_BG = "super_folder_bg"

        /**
         * Must be set before the activity starts, because onCreate finishes at once when it is
         * null; onDestroy clears it again.
         */
        @JvmField
        var sFolderInfo: FolderInfo? = null

        /**
         * Fetched backgrounds whose version is above this value are dropped, so with 2 an entry of
         * version 3 is never listed.
         */
        private val SUPER_FOLDER_VERSION = 2

        /**
         * Row type for plain section titles; every TYPE_ constant below is non-zero, so 0 is free
         * for titles only.
         */
        private const val DEFAULT_VALUE = 0
    }

    /**
     * One row of the settings list; type picks the view holder in CfgAdapter and the span size in
     * the grid layout.
     */
    open class CfgItem {
        private var title: String? = null
        private var type = DEFAULT_VALUE
        /**
         * -1 means no image; onBindViewHolder only sets an image when the id is above 0.
         */
        private var resourceId: Int = -1

        fun getTitle(): String? {
            return title
        }

        fun setTitle(title: String?) {
            this.title = title
        }

        fun getType(): Int {
            return type
        }

        fun setType(type: Int) {
            this.type = type
        }

        fun getResourceId(): Int {
            return resourceId
        }

        fun setResourceId(resourceId: Int) {
            this.resourceId = resourceId
        }
    }

    /**
     * Carries no data of its own; it only marks the swipe-action row, which initData gives
     * TYPE_SECTION.
     */
    class SectionItem : CfgItem()

    class GridItem(private var spanX: Int = 4) : CfgItem() {
        private var spanY: Int = 1

        fun getSpanX(): Int {
            return spanX
        }

        fun getSpanY(): Int {
            return spanY
        }

        /**
         * Takes no argument and always resets the width to 4, so every grid option differs only in
         * spanY.
         */
        fun setSpanX() {
            this.spanX = 4
        }

        fun setSpanY(spanY: Int) {
            this.spanY = spanY
        }
    }

    /**
     * Wraps one fetched background so it can sit in the same list as titles and grid options.
     */
    class BgItem(superFolderBgItem: SuperFolderBgItem) : CfgItem() {
        private val superFolderBgItem: SuperFolderBgItem

        init {
            this.superFolderBgItem = superFolderBgItem
        }

        fun getSuperFolderBgItem(): SuperFolderBgItem {
            return superFolderBgItem
        }
    }

    /**
     * Base for every holder CfgAdapter creates; onBindViewHolder casts to it, so each holder from
     * that adapter must extend it.
     */
    open class ConfigHolder(val view: View) : RecyclerView.ViewHolder(view)

    class GridHolder(val gridBind: FolderSuperConfigSectionGridBinding) : ConfigHolder(gridBind.root)
    class BgHolder(val bgBind: FolderSuperConfigSectionBackgroundBinding) : ConfigHolder(bgBind.root)
    class SwipeActionHolder(val bind: FolderSuperConfigSectionSwipeActionBinding) : ConfigHolder(bind.root)
    class SectionTitleHolder(val titleBinding: FolderSuperConfigSectionTitleBindingImpl) : ConfigHolder(titleBinding.root)
    /**
     * Used only by ViewPager2Adapter, whose pages are whole RecyclerViews, so it does not need to
     * extend ConfigHolder.
     */
    class PagerHolder(val rv: RecyclerView) : RecyclerView.ViewHolder(rv)
    class TabLayoutHolder(val tabBinding: FolderSuperConfigTabLayoutBindingImpl) : ConfigHolder(tabBinding.tabLayout)
    class ViewPagerHolder(val viewPagerBinding: FolderSuperConfigViewPagerBindingImpl) : ConfigHolder(viewPagerBinding.viewPager)

    /**
     * Shows a list of CfgItem rows, with one holder type per item type; the same list object is
     * read by the span lookup and item decoration set up next to it, so callers change it in
     * place.
     */
    inner class CfgAdapter(private val cfgItems: ArrayList<CfgItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Kept from the tab row's bind so that a later ViewPager row can link its pages to these
         * tabs; it stays null until a tab row is bound.
         */
        var tabLayout: TabLayout? = null
            private set

        override fun getItemCount(): Int {
            return cfgItems.size
        }

        override fun getItemViewType(position: Int): Int {
            return cfgItems[position].getType()
        }

        /**
         * Maps each row type to its layout; TYPE_SECTION opens the swipe-action layout, not a
         * title.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val activity = this@FolderSuperConfigActivity
            return if (viewType == activity.TYPE_SECTION) {
                SwipeActionHolder(DataBindingUtil.inflate(activity.layoutInflater, R.layout.folder_super_config_section_swipe_action, parent, false) as FolderSuperConfigSectionSwipeActionBinding)
            } else if (viewType == activity.TYPE_GRID) {
                GridHolder(DataBindingUtil.inflate(activity.layoutInflater, R.layout.folder_super_config_section_grid, parent, false) as FolderSuperConfigSectionGridBinding)
            } else if (viewType == activity.TYPE_BG) {
                BgHolder(DataBindingUtil.inflate(activity.layoutInflater, R.layout.folder_super_config_section_background, parent, false) as FolderSuperConfigSectionBackgroundBinding)
            } else if (viewType == activity.TYPE_TAB) {
                TabLayoutHolder(DataBindingUtil.inflate(activity.layoutInflater, R.layout.folder_super_config_tab_layout, parent, false) as FolderSuperConfigTabLayoutBindingImpl)
            } else if (viewType == activity.TYPE_VIEWPAGER) {
                ViewPagerHolder(DataBindingUtil.inflate(activity.layoutInflater, R.layout.folder_super_config_view_pager, parent, false) as FolderSuperConfigViewPagerBindingImpl)
            } else if (viewType == DEFAULT_VALUE) {
                SectionTitleHolder(DataBindingUtil.inflate(activity.layoutInflater, R.layout.folder_super_config_section_title, parent, false) as FolderSuperConfigSectionTitleBindingImpl)
            } else {
                // Any unknown type gets a bare ConfigHolder around a title layout, which matches
                // no branch in onBindViewHolder and so shows nothing bound.
                ConfigHolder((DataBindingUtil.inflate(activity.layoutInflater, R.layout.folder_super_config_section_title, parent, false) as FolderSuperConfigSectionTitleBindingImpl).root)
            }

        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val activity = this@FolderSuperConfigActivity
            val cfgHolder = holder as ConfigHolder
            val item = cfgItems[position]
            if (cfgHolder is SectionTitleHolder) {
                cfgHolder.titleBinding.title.text = item.getTitle()
            } else if (cfgHolder is GridHolder) {
                cfgHolder.gridBind.gridTv.text = item.getTitle()
                // Half the screen width minus 60dp, as an integer. For example, 1080px at density
                // 3 gives (1080 - 180) / 2 = 450px, so two cells fill a row, matching span size 2
                // of 4.
                holder.view.layoutParams.width = ((100 * 0.01f * Resources.getSystem().displayMetrics.widthPixels - (60 * Resources.getSystem().displayMetrics.density).toInt()) / 2).toInt()
                val gridItem = item as GridItem
                // An option counts as selected only when both its spans equal the preview's
                // current spans.
                val selected = gridItem.getSpanX() == activity.folderSuperLayout.spanX && gridItem.getSpanY() == activity.folderSuperLayout.spanY
                cfgHolder.gridBind.gridTv.isSelected = selected
                val textColor = if (selected) activity.resources.getColor(R.color.textMainLightColor) else 0xFF333333.toInt()
                if (selected)
                    cfgHolder.gridBind.gridIv.strokeColor = ColorStateList.valueOf(activity.resources.getColor(R.color.textMainLightColor))
                else
                    cfgHolder.gridBind.gridIv.strokeColor = ColorStateList.valueOf(Color.TRANSPARENT)
                cfgHolder.gridBind.gridTv.setTextColor(ColorStateList.valueOf(textColor))
                if (item.getResourceId() > 0)
                    cfgHolder.gridBind.gridIv.setImageResource(item.getResourceId())

                // A tap resizes the preview, then rebinds every row so that only the matching
                // option keeps the highlight.
                cfgHolder.gridBind.root.setOnClickListener {
                    gridItem.setSpanX()
                    activity.folderSuperLayout.reConstructLayout(gridItem.getSpanX(), gridItem.getSpanY())
                    notifyDataSetChanged()
                }
            } else if (cfgHolder is TabLayoutHolder) {
                tabLayout = cfgHolder.tabBinding.tabLayout
                tabLayout?.run {
                    // Clearing first keeps the count at three tabs when this holder is bound
                    // again.
                    removeAllTabs()
                    addTab(newTab().setText("4x1"))
                    addTab(newTab().setText("4x2"))
                    addTab(newTab().setText("2x2"))
                }
            } else if (cfgHolder is ViewPagerHolder) {
                val viewPager = cfgHolder.viewPagerBinding.viewPager
                // All ViewPager rows share the activity's one ViewPager2Adapter.
                viewPager.adapter = activity.viewPagerAdapter
                // The page callback and the tab listener keep the tabs and the pages in step in
                // both directions; if no tab row was bound earlier, the null-safe calls skip the
                // linking.
                viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            tabLayout?.selectTab(tabLayout?.getTabAt(position))
                        }
                    })
                tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        viewPager.setCurrentItem(tab.position, true)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {

                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {

                    }

                })
            } else if (cfgHolder is BgHolder) {
                val bgItem = item as BgItem
                // Both name and previewUrl must be non-null here; the request callbacks fill them
                // from each bean before the item is added.
                Request.setPreview(activity, cfgHolder.bgBind.bgIv, bgItem.getSuperFolderBgItem().name!!,
                    bgItem.getSuperFolderBgItem().previewUrl!!, 0)
                cfgHolder.view.layoutParams.width = ((100 * 0.01f * Resources.getSystem().displayMetrics.widthPixels - (60 * Resources.getSystem().displayMetrics.density).toInt()) / 2).toInt()
                // The choice is only held in folderBgItem and shown on the preview; saveAndFinish
                // stores it later.
                cfgHolder.bgBind.root.setOnClickListener {
                    activity.folderBgItem = bgItem.getSuperFolderBgItem()
                    activity.folderSuperLayout.setFolderBg(bgItem.getSuperFolderBgItem())
                }
            } else if (cfgHolder is SwipeActionHolder) {
                // The radio group is set from the current flag before this bind attaches its
                // listener; after that, each change updates the flag that OK saves.
                cfgHolder.bind.actionGroup.check(if (activity.swipeOpenGesture) R.id.swipeOpen else R.id.swipeOpenNone)
                cfgHolder.bind.actionGroup.setOnCheckedChangeListener { group, checkedId ->
                    activity.swipeOpenGesture = checkedId == R.id.swipeOpen
                }
            }
        }
    }

    /**
     * Feeds the ViewPager rows with three pages, each a nested RecyclerView that has its own
     * CfgAdapter.
     */
    inner class ViewPager2Adapter(host: FolderSuperConfigActivity) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return 3
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val recyclerView = this@FolderSuperConfigActivity.layoutInflater.inflate(R.layout.folder_super_config_section_grid4, parent, false) as RecyclerView
            val pagerHolder = PagerHolder(recyclerView)
            return pagerHolder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val activity = this@FolderSuperConfigActivity
            val welcomeHolder = holder as PagerHolder
            // Each bind builds a new list and adapter, so a page shows folderBgItems as they are
            // at the moment it is bound.
            val cfgItems = ArrayList<CfgItem>()
            val adapter = activity.CfgAdapter(cfgItems)
            // All three positions fill the page with the same background rows.
            when (position) {
                0 -> {
                    for (superFolderBgItem in activity.folderBgItems) {
                        val bgItem = BgItem(superFolderBgItem)
                        bgItem.setType(activity.TYPE_BG)
                        cfgItems.add(bgItem)
                    }
                }
                1 -> {
                    for (superFolderBgItem in activity.folderBgItems) {
                        val bgItem = BgItem(superFolderBgItem)
                        bgItem.setType(activity.TYPE_BG)
                        cfgItems.add(bgItem)
                    }
                }
                2 -> {
                    for (superFolderBgItem in activity.folderBgItems) {
                        val bgItem = BgItem(superFolderBgItem)
                        bgItem.setType(activity.TYPE_BG)
                        cfgItems.add(bgItem)
                    }
                }
            }
            welcomeHolder.rv.adapter = adapter
            // Four columns, vertical (1), not reversed, matching the main list so the span rules
            // below mean the same thing.
            val gridLayoutManager = GridLayoutManager(activity, 4, 1, false)
            welcomeHolder.rv.layoutManager = gridLayoutManager
            // Full-width rows take all 4 spans, grid and background cells take 2 (two per row),
            // and any other type takes 1.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val itemViewType = cfgItems[position].getType()
                    return if (itemViewType == DEFAULT_VALUE || itemViewType == activity.TYPE_SECTION || itemViewType == activity.TYPE_TAB || itemViewType == activity.TYPE_VIEWPAGER) {
                        4
                    } else if (itemViewType == activity.TYPE_GRID || itemViewType == activity.TYPE_BG) {
                        2
                    } else {
                        1
                    }
                }
            }

            welcomeHolder.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    val viewType = adapter.getItemViewType(position)
                    if (viewType == activity.TYPE_BG) {
                        outRect.top = UiUtils.dpToPx(8f, activity.resources.displayMetrics)
                        outRect.bottom = UiUtils.dpToPx(8f, activity.resources.displayMetrics)
                        val dimens = activity.resources.getDimensionPixelSize(R.dimen.global_padding)
                        val item = cfgItems.getOrNull(position) as BgItem?
                        if (item != null) {
                            // The left inset is based on the item's index in folderBgItems: even
                            // indexes get the full global padding and odd ones get half. With a
                            // padding of 16px, index 0 gets 16px and index 1 gets 8px.
                            outRect.left = if (activity.folderBgItems.indexOf(item.getSuperFolderBgItem()) % 2 == 0) dimens else dimens / 2
                        }
                    }
                }
            })

        }

    }

    /**
     * binding, adapter, folderSuperLayout and viewPagerAdapter are all set in onCreate; CfgAdapter
     * and initData use them, so neither must run before that.
     */
    lateinit var binding: FolderSuperConfigMainLayoutBinding
    lateinit var adapter: CfgAdapter
    lateinit var folderSuperLayout: FolderSuperLayout
    lateinit var viewPagerAdapter: ViewPager2Adapter
    /**
     * Working copies of the folder's settings: loaded in onCreate, changed by row taps and written
     * only by saveAndFinish.
     */
    var swipeOpenGesture = false
    var folderBgItem: SuperFolderBgItem? = null

    /**
     * The list shared with the main CfgAdapter and its span lookup; initData refills it in place
     * rather than replacing it.
     */
    val items = ArrayList<CfgItem>()
    val folderBgItems = ArrayList<SuperFolderBgItem>()

    /**
     * Row types for CfgItem; each must stay distinct and non-zero, because 0 marks title rows.
     */
    val TYPE_GRID = 1
    val TYPE_BG = 2
    val TYPE_SECTION = 3
    val TYPE_TAB = 4
    val TYPE_VIEWPAGER = 5

    /**
     * Builds the rows in a fixed order: settings title, swipe row, "Grid" title, the 4x1 and 4x2
     * options, background title, then one row per entry in folderBgItems.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun initData() {
        // A local list that shadows the field; it is copied into the field at the end.
        val items = ArrayList<CfgItem>()

        val swipeSection = CfgItem()
        swipeSection.setTitle(resources.getString(R.string.sdk_setting))
        swipeSection.setType(DEFAULT_VALUE)
        items.add(swipeSection)

        val swipItem = SectionItem()
        swipItem.setTitle("\u4e0a\u6ed1\u624b\u52bf")
        swipItem.setType(TYPE_SECTION)
        items.add(swipItem)

        val gridItem = CfgItem()
        gridItem.setTitle("Grid")
        gridItem.setType(DEFAULT_VALUE)
        items.add(gridItem)
        val item41 = GridItem()
        item41.setTitle("4x1")
        item41.setType(TYPE_GRID)
        item41.setSpanX()
        item41.setSpanY(1)
        item41.setResourceId(R.drawable.folder_super_config_4x1_preview)
        items.add(item41)

        val item42 = GridItem()
        item42.setTitle("4x2")
        item42.setType(TYPE_GRID)
        item42.setSpanX()
        item42.setSpanY(2)
        item42.setResourceId(R.drawable.folder_super_config_4x2_preview)
        items.add(item42)

        var cfgItem = CfgItem()
        cfgItem.setTitle(resources.getString(R.string.sdk_background))
        cfgItem.setType(DEFAULT_VALUE)
        items.add(cfgItem)

        // Lists whatever folderBgItems holds at this moment; with no fetched data, the background
        // title has no rows under it.
        for (superFolderBgItem in folderBgItems) {
            val bgItem = BgItem(superFolderBgItem)
            bgItem.setType(TYPE_BG)
            items.add(bgItem)
        }

        // Clearing and refilling the field keeps the same list object that the adapter and span
        // lookup already hold.
        this.items.clear()
        this.items.addAll(items)
        adapter.notifyDataSetChanged()
    }


    /**
     * Builds the screen in order: check the folder, load its saved settings, build the preview,
     * set up both lists, start the fetch, then wire the buttons.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a folder there is nothing to edit, so the screen closes before any view is
        // built.
        if (sFolderInfo == null) {
            finish()
            return
        }
        // The folder id is converted to Int because the ThemePaths lookups take an Int id.
        swipeOpenGesture = ThemePaths.isSuperFolderSwipeOpenGesture(this, sFolderInfo!!.id.toInt())
        folderBgItem = ThemePaths.getSuperFolderBgItem(this, sFolderInfo!!.id.toInt())
        binding = DataBindingUtil.setContentView(this, R.layout.folder_super_config_main_layout) as FolderSuperConfigMainLayoutBinding
        adapter = CfgAdapter(items)
        // Inflated with binding.preview as the parent for layout params but not attached, so it
        // can be added by hand on the next line.
        folderSuperLayout = layoutInflater.inflate(R.layout.super_folder_layout, binding.preview, false) as FolderSuperLayout
        binding.preview.addView(folderSuperLayout)
        // The preview is sized for two cell rows plus padding. For example, cellHeight 200 with
        // 16px padding at top and bottom gives 432px.
        binding.preview.layoutParams.height = folderSuperLayout.cellHeight * 2 + binding.preview.paddingTop + binding.preview.paddingBottom
        // The preview starts at the folder's size, so OK alone keeps it.
        folderSuperLayout.spanX = sFolderInfo!!.spanX
        folderSuperLayout.spanY = sFolderInfo!!.spanY
        // Fills the preview with this folder's own shortcuts.
        folderSuperLayout.setupShortcutItems(sFolderInfo!!)
        // The saved background shows on the preview from the start.
        folderBgItem?.let { folderSuperLayout.post(app.launcher.task.MultiTaskRunnable(17, folderSuperLayout, it)) }
        // Must exist before any ViewPager row is bound, since that row reads it.
        viewPagerAdapter = ViewPager2Adapter(this)
        binding.configRv.adapter = adapter
        val gridLayoutManager = GridLayoutManager(this, 4, 1, false)
        binding.configRv.layoutManager = gridLayoutManager
        // Same span rules as the pages in ViewPager2Adapter, read from the shared items list.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType = items[position].getType()
                return if (itemViewType == DEFAULT_VALUE || itemViewType == TYPE_SECTION || itemViewType == TYPE_TAB || itemViewType == TYPE_VIEWPAGER) {
                    4
                } else if (itemViewType == TYPE_GRID || itemViewType == TYPE_BG) {
                    2
                } else {
                    1
                }
            }
        }

        // Adds 8dp above and below each background cell and insets the left edge so each pair of
        // cells lines up with the screen padding.
        binding.configRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val viewType = adapter.getItemViewType(position)
                if (viewType == TYPE_BG) {
                    outRect.top = UiUtils.dpToPx(8f, resources.displayMetrics)
                    outRect.bottom = UiUtils.dpToPx(8f, resources.displayMetrics)
                    val dimens = resources.getDimensionPixelSize(R.dimen.global_padding)
                    val item = items.getOrNull(position) as BgItem?
                    if (item != null) {
                        outRect.left = if (folderBgItems.indexOf(item.getSuperFolderBgItem()) % 2 == 0) dimens else dimens / 2
                    }
                } else if (viewType == TYPE_GRID) {
                    val dimens = resources.getDimensionPixelSize(R.dimen.global_padding)
                    val item = items.getOrNull(position) as GridItem?
                    if (item != null) {
                        // The 4x1 option starts its row and gets the full padding; any other grid
                        // option sits second and gets half.
                        outRect.left = if (item.getTitle() != "4x1") dimens / 2 else dimens
                    }
                }
            }
        })

        // These window modes are set after the content view so they apply to the window that is
        // already built.
        UiUtils.enableImmersive(window)
        UiUtils.setShortEdgesMode(window)

        // Describes NodeBean<SuperFolderBgItem> so that the request can parse the generic response
        // into that type.
        val typeToken: TypeToken<*> = TypeToken.getParameterized(NodeBean::class.java, SuperFolderBgItem::class.java)
        val nodeBeanType: Type = typeToken.type
        Request.newRetrofitReqData(this, "https://resources.example/launcher/", "super_folder_bg_cfg", "super_folder_bg", object : Request.Callback<SuperFolderBgItem> {
            override fun onResult(data: java.util.ArrayList<*>) {
                folderBgItems.clear()
                for (bean in data as java.util.ArrayList<NodeBean<SuperFolderBgItem>>) {
                    // Each kept bean gets its name and preview URL copied onto its
                    // SuperFolderBgItem, which the background rows later require to be non-null.
                    if (bean.resources.version <= SUPER_FOLDER_VERSION) {
                        (bean.resources as SuperFolderBgItem).name = bean.name
                        (bean.resources as SuperFolderBgItem).previewUrl = bean.preview
                        folderBgItems.add(bean.resources)
                    }
                }
                // This path only hides the loading view; the list rows are not rebuilt here.
                binding.loading.visibility = View.GONE
            }

            override fun onFail(tr: Throwable) {
                Helpers.logError(tr)
            }

            override fun onRawResult(json: String) {
                Helpers.logJson(json)
            }

            // Refills folderBgItems in the same way as onResult, and is the path that also
            // rebuilds the rows.
            override fun onUpgrade(data: java.util.ArrayList<*>) {
                folderBgItems.clear()
                for (bean in data as java.util.ArrayList<NodeBean<SuperFolderBgItem>>) {
                    if (bean.resources.version <= SUPER_FOLDER_VERSION) {
                        (bean.resources as SuperFolderBgItem).name = bean.name
                        (bean.resources as SuperFolderBgItem).previewUrl = bean.preview
                        folderBgItems.add(bean.resources)
                    }
                }
                // initData touches views and the adapter, so it is posted to the UI thread; the
                // loading view goes once the list is there.
                runOnUiThread { binding.loading.visibility = View.GONE; initData() }
            }
        }, nodeBeanType)

        // Shows the fixed rows at once; the background rows follow once the fetched list is in
        // folderBgItems and initData runs again.
        initData()

        binding.cancel.setOnClickListener { finish() }
        // OK saves and returns a result; Cancel just closes, so nothing changed on this screen is
        // stored.
        binding.ok.setOnClickListener { saveAndFinish(this) }
    }

    /**
     * Clearing the static folder ensures that a later launch needs a fresh folder and does not
     * edit this one.
     */
    override fun onDestroy() {
        super.onDestroy()
        sFolderInfo = null
    }

    /**
     * Registers the bottom bar for bottom-inset padding before calling the base method. It always
     * passes binding.root and true, whatever arguments it was given.
     */
    override fun setupWindowInsets(root: View?, obscureStatus: Boolean) {
        bottomPaddingViews.add(binding.bottomLayout)
        super.setupWindowInsets(binding.root, true)
    }

    /**
     * Download callback for a background: on success it selects the item and shows it on the
     * preview. item must be a BgItem, because onSuc casts it.
     */
    class ImageDownloadCallback(
        private val activity: FolderSuperConfigActivity,
        private val item: CfgItem,
        private val imageFile: File
    ) : Request.DownloadCallback {

        override fun onProgress(total: Long, current: Long) {
        }

        /**
         * Download callbacks may arrive off the main thread, so the state and view changes are
         * posted to the UI thread.
         */
        override fun onSuc() {
            activity.runOnUiThread {
                activity.folderBgItem = (item as BgItem).getSuperFolderBgItem()
                activity.folderSuperLayout.setFolderBg(item.getSuperFolderBgItem())
            }

        }

        override fun onError() {
        }
    }

    /**
     * Writes the working state and returns the result. For folder id 42, the gesture goes under
     * "super_folder_swipe_gesture_42" in the "super_folder_pref_name" file.
     */
    fun saveAndFinish(activity: FolderSuperConfigActivity) {
        // Needs sFolderInfo to be non-null, which holds while the activity is alive because only
        // onDestroy clears it.
        val folderId = sFolderInfo!!.id.toInt()
        PreferenceHelper.getInstance(activity).putBoolean(SUPER_FOLDER_PREF_NAME, SUPER_FOLDER_SWIPE_GESTURE + "_" + folderId, activity.swipeOpenGesture)
        // A background is written only when one is chosen or was loaded; with none, any stored
        // entry is left as it is.
        activity.folderBgItem?.run {
            val resultJson: String = Gson().toJson(activity.folderBgItem, SuperFolderBgItem::class.java)
            PreferenceHelper.getInstance(activity).putString(SUPER_FOLDER_PREF_NAME, SUPER_FOLDER_BG + "_" +  folderId, resultJson)
        }

        // The caller receives the folder id and the preview's current spans, which may differ from
        // what the folder had on entry.
        val intent = Intent()
        intent.putExtra("folder_id", folderId)
        intent.putExtra("spanX", activity.folderSuperLayout.spanX)
        intent.putExtra("spanY", activity.folderSuperLayout.spanY)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
