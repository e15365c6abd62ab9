package com.welrovan.os14.launcher.dialog

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.welrovan.os14.launcher.AppInfo
import com.welrovan.os14.launcher.BubbleTextView
import com.welrovan.os14.launcher.CellLayout
import com.welrovan.os14.launcher.FolderIcon
import com.welrovan.os14.launcher.FolderInfo
import com.welrovan.os14.launcher.IconCache
import com.welrovan.os14.launcher.ItemInfo
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.LauncherModel
import com.welrovan.os14.launcher.LauncherUtils
import com.welrovan.os14.launcher.ShortcutAndWidgetContainer
import com.welrovan.os14.launcher.ShortcutInfo
import com.welrovan.os14.launcher.Utilities
import com.welrovan.os14.launcher.compat.UserHandleCompat
import com.welrovan.os14.launcher.databinding.ColorIconEditTabLayoutBinding
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.widget.OSBasicWidget
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import prefs.PreferenceHelper
import app.wrapper.IconShapeUtils

/**
 * Coroutines launched here default to the main dispatcher of MainScope unless one is given.
 */
class ColorIconEditBottomDialogFragment(val launcher: Launcher) :
    BottomSheetDialogFragment(2131558591), CoroutineScope by MainScope() {

    companion object {
        fun onUpdateThemeDone(thisRef: ColorIconEditBottomDialogFragment, error: Throwable?) {
            error?.let { Log.e("ColorIconEditFragment", "updateTheme: ", it) }
            // The invokeOnCompletion handler runs on whichever thread finished the job, so views
            // are touched only on the UI thread. A failure is logged, but the views are still
            // refreshed with whatever icons were already assigned.
            thisRef.launcher.runOnUiThread { applySelectedCacheToViews(thisRef) }
        }

        /**
         * Unlike the preview, this walks every workspace page, then the all-apps view. The tag of
         * every BubbleTextView must be a ShortcutInfo.
         */
        private fun refreshAllShortcutIcons(thisRef: ColorIconEditBottomDialogFragment) {
            val containers = thisRef.launcher.mWorkspace.allShortcutAndWidgetContainers
            containers.forEach { hostView ->
                val launcher = thisRef.launcher
                val container = hostView as ShortcutAndWidgetContainer
                for (child in container.children) {
                    if (child is BubbleTextView) {
                        val shortcutInfo = child.tag as ShortcutInfo
                        child.applyFromShortcutInfo(shortcutInfo, launcher.model.mIconCache)
                    } else if (child is FolderIcon) {
                        val folder = child.folder
                        if (folder != null) {
                            val iterable = folder.itemsInReadingOrder
                            if (iterable != null) {
                                val iterator = iterable.iterator()
                                while (iterator.hasNext()) {
                                    val itemView = iterator.next() as BubbleTextView
                                    val tag = itemView.tag as ShortcutInfo
                                    // Folder children are refreshed from selectedCache, while
                                    // top-level shortcuts use the model cache. selectedCache must
                                    // be non-null here or this throws.
                                    val iconCache = thisRef.selectedCache!!
                                    itemView.applyFromShortcutInfo(tag, iconCache)
                                }
                            }
                        }
                        val folderInfo = child.mInfo
                        if (folderInfo != null) {
                            child.setPreviewBackground(folderInfo)
                        }
                        // The folder preview background is reset before onItemsChanged, so the
                        // redrawn preview uses the new icons.
                        child.onItemsChanged()
                    }
                }
            }
            thisRef.launcher.refreshAllAppsView()
        }

        fun runOnUiRefresh(thisRef: ColorIconEditBottomDialogFragment) {
            thisRef.launcher.runOnUiThread { refreshAllShortcutIcons(thisRef) }
        }

        /**
         * Previews selectedCache only on the views collected in onCreateDialog. Items mapped to
         * other view types are skipped. selectedCache must be non-null if any item maps to a
         * shortcut or folder.
         */
        fun applySelectedCacheToViews(thisRef: ColorIconEditBottomDialogFragment) {
            for (shortcutInfo in thisRef.items) {
                val resources = thisRef.itemViewMap[shortcutInfo]
                if (resources is BubbleTextView) {
                    resources.applyFromShortcutInfo(
                        shortcutInfo as ShortcutInfo,
                        thisRef.selectedCache!!
                    )
                } else if (resources is FolderIcon) {
                    resources.folder?.itemsInReadingOrder
                        ?.forEach {
                            val itemView = it as BubbleTextView
                            itemView.applyFromShortcutInfo(
                                itemView.tag as ShortcutInfo,
                                thisRef.selectedCache!!
                            )
                        }
                    val mInfo = resources.mInfo
                    if (mInfo != null) {
                        resources.setPreviewBackground(mInfo)
                    }
                    resources.onItemsChanged()
                }
            }
        }

        fun configureTabTitle(
            thisRef: ColorIconEditBottomDialogFragment,
            tab: TabLayout.Tab,
            index: Int
        ) {
            // A position outside the config gives an empty title instead of throwing.
            tab.text = thisRef.getTabConfig().getOrNull(index)?.second ?: ""
        }
    }

    /**
     * The first value of each pair is the tab's id and the second is its title. The s20 package
     * drops the "Color" tab, and S10 builds drop "Stickers", so a position does not map to the
     * same id across builds.
     */
    fun getTabConfig(): List<Pair<Int, String>> {

        val launcher = context
        return if (launcher != null && launcher.packageName == "com.one.s20.launcher") {
            listOf(1 to "Color config", 2 to "Shape", 3 to "Stickers")
        } else if (Utilities.IS_S10_LAUNCHER) {
            listOf(0 to "Color", 1 to "Color config", 2 to "Shape")
        } else {
            listOf(
                0 to "Color",
                1 to "Color config",
                2 to "Shape",
                3 to "Stickers"
            )
        }
    }

    private fun getColorConfigOptions(): List<ColorOption> = listOf(
        ColorOption(1005, "Unicolor", 2131231150),
        ColorOption(1006, "Adjacent", 2131231120),
        ColorOption(1007, "Invert", 2131231144)
    )

    private fun getColorOptions(): List<ColorOption> = listOf(
        ColorOption(1001, "Default", 2131231137),
        ColorOption(1002, "ColorIcon", 2131231134),
        ColorOption(1003, "Dark", 2131231136),
        ColorOption(1004, "BlackWhite", 2131231130),
        ColorOption(1008, "Colorful", 2131231135),
        ColorOption(1009, "Fresh", 2131231143),
        ColorOption(1010, "Rainbow", 2131231148),
        ColorOption(1011, "Macaron", 2131231145),
        ColorOption(1012, "Morandi", 2131231147),
        ColorOption(1013, "Mondrian", 2131231146),
        ColorOption(1014, "Ukiyoe", 2131231149),
        ColorOption(1015, "DunHuang", 2131231138),
        ColorOption(1016, "The Starry Night", 2131231139),
        ColorOption(1017, "Plain near Auvers", 2131231140),
        ColorOption(1018, "Old Vineyard", 2131231141),
        ColorOption(1019, "Red Poppies", 2131231142),
        ColorOption(1020, "Embrace", 2131231121),
        ColorOption(1021, "Musketeer", 2131231122),
        ColorOption(1022, "The Aubade", 2131231123),
        ColorOption(1023, "Danae", 2131231124),
        ColorOption(1024, "Apollo", 2131231125),
        ColorOption(1025, "La gerbe", 2131231126),
        ColorOption(1026, "King's Sadness", 2131231127),
        ColorOption(1027, "Beasts of Sea", 2131231128),
        ColorOption(1028, "Riders on Beach", 2131231129)
    )

    private val itemViews = arrayListOf<BubbleTextView>()
    private val itemFolder = arrayListOf<FolderIcon>()
    private val itemWidgets = arrayListOf<View>()
    lateinit var binding: ColorIconEditTabLayoutBinding
    lateinit var defaultCache: IconCache
    lateinit var colorCache: IconCache
    var selectedCache: IconCache? = null
    /**
     * toInt() turns the ARGB Long literal into a signed Int, which is negative because the alpha
     * byte is FF.
     */
    var selectColor = 0xFFFF3B30.toInt()

    val items = ArrayList<ItemInfo>()
    val itemViewMap = HashMap<ItemInfo, View>()
    var colorCallback: ColorPickerHubCallback? = null
    var refreshLing: Boolean = false
    var colorIconCheckButtonId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132018194)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setDimAmount(0f)
        val colorThemePackage =
            if (TextUtils.equals("com.welrovan.os14.launcher", "com.one.s20.launcher")) {
                "com.one.s20.launcher.s8.unity"
            } else if (Utilities.IS_S10_LAUNCHER) {
                "com.welrovan.os14.launcher.s8.unity"
            } else {
                "com.welrovan.os14.launcher.ios"
            }
        val launcher1 = launcher
        // defaultCache uses the build's theme package. colorCache uses the wallpaper adapter
        // package with the icon stroke removed.
        defaultCache = IconCache(launcher1, colorThemePackage)
        val pkg = "com.welrovan.os14.launcher.wallpaper_adapter"
        colorCache = IconCache(launcher1, pkg)
        colorCache.clearIconStroke()
        val hotseat = launcher1.hotseat
        val itemViewMap = this.itemViewMap
        val items = this.items
        val itemFolder = this.itemFolder
        val itemViews = this.itemViews
        // Only the hotseat and the workspace's current page are collected, so other pages are not
        // previewed. Every child's tag must be an ItemInfo, or the cast throws. Widgets are
        // recorded in items and itemViewMap as well, but applySelectedCacheToViews skips them.
        hotseat?.let {
            val shortcutsAndWidgets = it.layout.shortcutsAndWidgets
            for (index in 0 until shortcutsAndWidgets.childCount) {
                val view2 = shortcutsAndWidgets.getChildAt(index)
                if (view2 is BubbleTextView) {
                    itemViews.add(view2)
                } else if (view2 is FolderIcon) {
                    itemFolder.add(view2)
                }
                items.add(view2.tag as ItemInfo)
                itemViewMap[view2.tag as ItemInfo] = view2
            }
        }
        val mWorkspace = launcher1.mWorkspace
        mWorkspace?.let {
            val childAt = it.getChildAt(it.currentPage)
            val shortcutsAndWidgets = (childAt as CellLayout).shortcutsAndWidgets
            for (index in 0 until shortcutsAndWidgets.childCount) {
                val view2 = shortcutsAndWidgets.getChildAt(index)
                if (view2 is BubbleTextView) {
                    itemViews.add(view2)
                } else if (view2 is FolderIcon) {
                    itemFolder.add(view2)
                } else if (view2 is OSBasicWidget) {
                    itemWidgets.add(view2)
                }
                items.add(view2.tag as ItemInfo)
                itemViewMap[view2.tag as ItemInfo] = view2
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            super.onCreateView(inflater, container, savedInstanceState)
        // super.onCreateView inflates the layout passed to the constructor, so the view is
        // expected to be non-null. The root height is fixed to a dimension resource.
        binding = ColorIconEditTabLayoutBinding.bind(view!!).apply {
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimension(2131165428).toInt()
            )
        }
        val adapter = TabPagerAdapter(this@ColorIconEditBottomDialogFragment)
        binding.viewPager.adapter = adapter
        binding.viewPager.apply {
            // Pages change only by tapping tabs, never by swiping.
            isUserInputEnabled = false  // 禁用滑动
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTabTitle(this, tab, position)
        }.attach()
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val launcher1 = launcher
        val dragLayer = launcher1.dragLayer
        if (dragLayer != null) {
            // Drops the background and animates the drag layer back to identity over 200 ms.
            dragLayer.setBackgroundDrawable(null)

            // Animate the drag layer back to its normal position and scale
            val targetTranslateY = 0f
            val targetScaleX = 1f
            val targetScaleY = 1f

            dragLayer.animate()
                .translationY(targetTranslateY)
                .scaleX(targetScaleX)
                .scaleY(targetScaleY)
                .setDuration(200)
                .start()
        }
        selectedCache?.let { cache ->
            SettingData.setThemePackageName(launcher1, cache.mThemePkgName)
            // The theme file name is cleared whenever a theme package is stored.
            SettingData.setThemeFileName(launcher1, "")
            val refcheckShape = Ref.BooleanRef()
            // Icon customisation is persisted only for the wallpaper_adapter theme with a first
            // colour scheme present. Only then does refcheckShape become true, which makes
            // applyIcon take the mono/colour path.
            if (cache.mThemePkgName == "com.welrovan.os14.launcher.wallpaper_adapter" && cache.colorSchemes[0] != null) {
                val prefs = launcher1.getSharedPreferences("com.welrovan.os14.launcher.prefs", 0)
                // commit() writes synchronously, so the value is on disk before the icon cache is
                // reconfigured below.
                prefs.edit().putString(
                    "theme_customization_overlay_packages",
                    IconCache.recoveryCustomCfg(cache.colorSchemes)
                ).commit()

                // A JSONException stops serialising at that decoration, keeping the ones already
                // added. With no decorations, "[]" is stored.
                val myIconDecorArray = JSONArray()
                cache.iconPackConfig?.decorations?.let {
                    if (it.isNotEmpty()) {
                        cache.iconPackConfig?.decorations?.let {
                            try {
                                it.forEach { bean ->
                                    var json = JSONObject()
                                    json.put("dec_name", bean.decTitle)
                                    json.put("dec_scale", bean.decScale)
                                    json.put("dec_offsetX", bean.offsetX)
                                    json.put("dec_offsetY", bean.offsetY)
                                    json.put("icon_dec_index", bean.index)
                                    json.put("icon_dec_res", bean.iconMarkBean.toJson())
                                    myIconDecorArray.put(json)
                                }
                            } catch (e: JSONException) {
                            }
                        }
                    }
                }
                prefs.edit()
                    .putString("theme_icon_stroke", Gson().toJson(cache.iconPackConfig?.stroke))
                    .putString("theme_icon_decorator", myIconDecorArray.toString()).commit()

                // icon_shape stays null when there are no shapes. Otherwise each shape is followed
                // by ';', so two shapes "a" and "b" give "a;b;".
                var icon_shape: String? = null
                cache.iconPackConfig?.shapes?.let { set ->
                    icon_shape = set.fold("") { acc, bean ->
                        acc + (IconShapeUtils.toConfigString(bean) + ";")
                    }
                }

                PreferenceHelper.getInstance(context)
                    .putString(PreferenceHelper.getPrefName(context), "theme_icon_shape", icon_shape)
                refcheckShape.element = true
            }
            // The shared cache is switched to the chosen package and emptied before the background
            // pass below, so the rebuilt icons come from the new theme rather than stale entries.
            launcher1.model.mIconCache.setThemePackage(cache.mThemePkgName)
            launcher1.model.mIconCache.setTempIconCache(false)
            launcher1.model.mIconCache.updateIconConfig()
            launcher1.model.mIconCache.clear()
            launcher1.model.mIconCache.flush()
            launcher1.model.mIconCache.mHadChangeTheme = true
            launcher1.model.mIconCache.colorSchemes?.clear()
            launcher1.model.mIconCache.updateColorAdapter()
            // Icons are rebuilt on the IO dispatcher, off the main thread. The completion handler
            // may run on any thread, so the view refresh is handed to runOnUiRefresh, which posts
            // to the UI thread.
            launch(Dispatchers.IO) {
                items.forEach { applyIcon(it, launcher1.model.mIconCache, refcheckShape.element) }
            }.invokeOnCompletion { runOnUiRefresh(this) }
        }
    }

    /**
     * Previews the selection on the collected items without persisting anything. Type is true only
     * for the wallpaper_adapter theme.
     */
    fun updateTheme() {
        launch(Dispatchers.IO) {
            selectedCache?.let { cache ->
                items.forEach {
                    applyIcon(it, cache, cache.mThemePkgName == "com.welrovan.os14.launcher.wallpaper_adapter")
                }
            }
        }.invokeOnCompletion { onUpdateThemeDone(this, it) }
    }

    /**
     * Rewrites the icon on the item itself, and is called from an IO coroutine. Custom icons are
     * left alone, and folders recurse into their contents. getResourcesForApplication throws
     * NameNotFoundException if the icon's package is not installed.
     */
    fun applyIcon(itemInfo: ItemInfo, cache: IconCache, type: Boolean) {
        if (itemInfo is ShortcutInfo) {
            if (itemInfo.customIcon) {
                return
            }
            if (itemInfo.iconResource == null || TextUtils.isEmpty(itemInfo.iconResource.resourceName)) {
                itemInfo.mIcon =
                    cache.getIcon(itemInfo.intent, UserHandleCompat.myUserHandle())
            } else {
                val context: Context = launcher
                val resourcesForApplication =
                    context.packageManager.getResourcesForApplication(itemInfo.iconResource.packageName)
                val cacheEntry = IconCache.CacheEntry()
                var iconName = itemInfo.iconResource.resourceName
                var myIcon = resourcesForApplication.getIdentifier(
                    iconName,
                    "drawable",
                    itemInfo.iconResource.packageName
                )
                // With type true, the dominant hue of the unmapped icon is stored first. Then the
                // resource name, with the package drawable prefix stripped, is looked up in
                // wallAdapterResourceName. If a mapping exists, the cache key below uses the
                // mapped name. The drawable is swapped only when that resource actually resolves
                // (id > 0).
                if (type) {
                    val colorDrawable = cache.getFullResIcon(myIcon, itemInfo.iconResource.packageName)
                    if (colorDrawable is BitmapDrawable) {
                        cacheEntry.color =
                            LauncherUtils.findDominantColorByHue(colorDrawable.bitmap)
                    }
                    val name = itemInfo.iconResource.resourceName
                        .replace("com.welrovan.os14.launcher:drawable/", "")
                    val wallIconName = LauncherModel.wallAdapterResourceName[name]
                    if (!wallIconName.isNullOrEmpty()) {
                        val wallIcon = resourcesForApplication.getIdentifier(
                            wallIconName,
                            "drawable",
                            itemInfo.iconResource.packageName
                        )
                        if (wallIcon > 0) {
                            cacheEntry.realMono = true
                            myIcon = wallIcon
                        }
                        iconName = wallIconName
                    }
                }
                val myDrawable = cache.getFullResIcon(myIcon, itemInfo.iconResource.packageName)
                if (myDrawable is BitmapDrawable) {
                    cacheEntry.icon =
                        myDrawable.bitmap
                } else {
                    cacheEntry.icon = Utilities.createIconBitmap(myDrawable, context)
                }
                // Only the type-true path registers the entry with the cache, keyed by
                // ComponentName(launcher package, iconName). The other path just re-renders the
                // bitmap from the drawable.
                if (type) {
                    cache.iconHandle(
                        ComponentName("com.welrovan.os14.launcher", iconName),
                        cacheEntry
                    )
                } else {
                    cacheEntry.icon = Utilities.createIconBitmap(
                        myDrawable,
                        this.context
                    )
                }
                itemInfo.mIcon = cacheEntry.icon
            }
        } else if (itemInfo is AppInfo) {
            itemInfo.iconBitmap =
                cache.getIcon(itemInfo.intent, UserHandleCompat.myUserHandle())
        } else if (itemInfo is FolderInfo) {
            val arrayList = itemInfo.contents
            arrayList.forEach {
                applyIcon(it, cache, type)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is intentionally not saved.
    }
}
