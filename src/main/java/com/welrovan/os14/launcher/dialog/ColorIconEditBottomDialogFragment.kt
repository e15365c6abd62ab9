/*
 * Lets the user restyle launcher icons by colour theme, colour configuration, shape and sticker.
 * The result is previewed on the hotseat and the workspace page on screen before it is saved.
 * onCreateDialog builds two icon caches, one for the build's default theme and one for the
 * wallpaper-adapter colour theme, and records each hotseat and current-page item with its view in
 * items and itemViewMap. The colour picker and the sticker page call updateTheme, which picks
 * selectedCache, rewrites item icons on an IO coroutine and then redraws the recorded views on the
 * UI thread. On dismissal a chosen cache is written into settings and shared preferences, the
 * model's shared icon cache is reconfigured, and every workspace shortcut is redrawn. The caches
 * are lateinit, so onCreateDialog, which a dialog fragment runs before onCreateView builds the
 * pages, must come before any updateTheme call.
 */
package com.welrovan.os14.launcher.dialog

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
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
import com.welrovan.os14.launcher.databinding.ColorIconEditTabLayoutBinding
import com.welrovan.os14.launcher.databinding.ColorIconEditTabLayoutBindingImpl
import com.welrovan.os14.launcher.R
import android.graphics.Color
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.colorpicker.ColorPickHueView
import com.android.colorpicker.ColorPickSatView
import com.android.customization.model.decorator.IconDecOption
import com.android.customization.model.decorator.IconMarkBean
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.lib.request.NodeBean
import com.lib.request.Request
import com.welrovan.os14.launcher.setting.data.SettingData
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
 * The launcher passed in supplies the workspace, hotseat, model and UI thread that everything
 * below works through. Because the fragment is a MainScope, launch starts on the main dispatcher
 * unless told otherwise. The IO jobs below switch dispatcher explicitly and hop back through
 * launcher.runOnUiThread when they finish.
 */
class ColorIconEditBottomDialogFragment(val launcher: Launcher) :
    BottomSheetDialogFragment(), CoroutineScope by MainScope() {

    companion object {
        /**
         * Log tag used by the sticker-loading callback for the raw response.
         */
        const val TAG = "ColorIconEditBottomDialogFragment"

        /**
         * Completion handler for updateTheme's IO job. It receives the job's failure or
         * cancellation cause, or null on success, and logs only a non-null cause. The preview is
         * redrawn either way, so icons that applyIcon had already rewritten before a failure still
         * show.
         */
        fun onUpdateThemeDone(thisRef: ColorIconEditBottomDialogFragment, error: Throwable?) {
            error?.let { Log.e("ColorIconEditFragment", "updateTheme: ", it) }
            // An invokeOnCompletion handler runs on the thread that finished the job, here an IO
            // worker, and views may only be touched on the UI thread.
            thisRef.launcher.runOnUiThread { applySelectedCacheToViews(thisRef) }
        }

        /**
         * Full redraw after the theme is saved. Unlike the preview, it walks the shortcut
         * containers of all workspace pages, not just the one on screen, and covers both top-level
         * shortcuts and the contents of folders.
         */
        private fun refreshAllShortcutIcons(thisRef: ColorIconEditBottomDialogFragment) {
            val containers = thisRef.launcher.mWorkspace.allShortcutAndWidgetContainers
            containers.forEach { hostView ->
                val launcher = thisRef.launcher
                // Each container entry is cast to ShortcutAndWidgetContainer, so any other type
                // here throws ClassCastException.
                val container = hostView as ShortcutAndWidgetContainer
                for (child in container.children) {
                    if (child is BubbleTextView) {
                        // A bubble's tag is taken to be a ShortcutInfo; a bubble tagged with
                        // another ItemInfo type would throw here.
                        val shortcutInfo = child.tag as ShortcutInfo
                        // Top-level shortcuts draw from the model's icon cache, which onDismiss
                        // has just switched to the chosen theme before scheduling this refresh.
                        child.applyFromShortcutInfo(shortcutInfo, launcher.model.mIconCache)
                    } else if (child is FolderIcon) {
                        val folder = child.mFolder
                        if (folder != null) {
                            val iterable = folder.itemsInReadingOrder
                            if (iterable != null) {
                                val iterator = iterable.iterator()
                                while (iterator.hasNext()) {
                                    val itemView = iterator.next() as BubbleTextView
                                    val tag = itemView.tag as ShortcutInfo
                                    // Folder contents draw from the fragment's own selectedCache.
                                    // It was non-null when onDismiss scheduled this refresh, and
                                    // nothing shown here sets it back to null.
                                    val iconCache = thisRef.selectedCache!!
                                    itemView.applyFromShortcutInfo(tag, iconCache)
                                }
                            }
                        }
                        // onItemsChanged redraws the folder preview (its background and icons)
                        // with the new icons.
                        child.onItemsChanged()
                    }
                }
            }
            // Runs once, after every container on every page has been walked.
            thisRef.launcher.refreshAllAppsView()
        }

        /**
         * Used as the completion handler of onDismiss's IO job; it posts the full refresh because
         * that job finishes on an IO thread.
         */
        fun runOnUiRefresh(thisRef: ColorIconEditBottomDialogFragment) {
            thisRef.launcher.runOnUiThread { refreshAllShortcutIcons(thisRef) }
        }

        /**
         * Preview redraw, limited to the views recorded in onCreateDialog. Each item is looked up
         * in itemViewMap by its ItemInfo key. Only bubble and folder views are redrawn; an item
         * whose view is anything else, such as a widget, is skipped. It must run on the UI thread.
         */
        fun applySelectedCacheToViews(thisRef: ColorIconEditBottomDialogFragment) {
            for (shortcutInfo in thisRef.items) {
                // The map uses ItemInfo's equals and hashCode, so an item is found only under the
                // same key it was stored with in onCreateDialog.
                val resources = thisRef.itemViewMap[shortcutInfo]
                if (resources is BubbleTextView) {
                    // The item behind a bubble is cast to ShortcutInfo, and the icon that
                    // applyIcon wrote into it is what gets drawn.
                    resources.applyFromShortcutInfo(
                        shortcutInfo as ShortcutInfo,
                        thisRef.selectedCache!!
                    )
                } else if (resources is FolderIcon) {
                    // A folder with no Folder object or no item list redraws no children, but
                    // onItemsChanged below still runs.
                    resources.mFolder?.itemsInReadingOrder
                        ?.forEach {
                            val itemView = it as BubbleTextView
                            itemView.applyFromShortcutInfo(
                                itemView.tag as ShortcutInfo,
                                thisRef.selectedCache!!
                            )
                        }
                    resources.onItemsChanged()
                }
            }
        }

        /**
         * Titles come from the same list that TabPagerAdapter uses for page types, so a tab's
         * title and its page always match by index. An index past the end gives an empty title.
         */
        fun configureTabTitle(
            thisRef: ColorIconEditBottomDialogFragment,
            tab: TabLayout.Tab,
            index: Int
        ) {
            tab.text = thisRef.getTabConfig().getOrNull(index)?.second ?: ""
        }
    }

    /**
     * Each pair is the page view type read by TabPagerAdapter, followed by the tab title. The
     * types are 0 for the colour grid, 1 for colour config with pickers, 2 for shapes and 3 for
     * stickers. For example, when the S10 flag is set there are three tabs, and position 2 maps to
     * type 2, a ShapeViewHolder.
     */
    fun getTabConfig(): List<Pair<Int, String>> {

        val launcher = context
        // context is null while the fragment is detached; in that case the package test is skipped
        // and the build flag decides.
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

    /**
     * Ids 1005 to 1007 fill the gap in getColorOptions' numbering, so no id appears in both lists.
     * The third field is passed straight to setImageResource as a drawable id.
     */
    private fun getColorConfigOptions(): List<ColorOption> = listOf(
        ColorOption(1005, "Unicolor", 2131231150),
        ColorOption(1006, "Adjacent", 2131231120),
        ColorOption(1007, "Invert", 2131231144)
    )

    /**
     * Twenty-five options for the four-column colour grid. Id 1001 is the one updateTheme maps to
     * the default cache; every other id previews the colour cache.
     */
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

    /**
     * Bubble views from the hotseat and the current page, kept in the order onCreateDialog meets
     * them; itemFolder does the same for folder icons.
     */
    private val itemViews = arrayListOf<BubbleTextView>()
    private val itemFolder = arrayListOf<FolderIcon>()
    /**
     * Assigned in onCreateView and read only after that.
     */
    lateinit var binding: ColorIconEditTabLayoutBinding
    /**
     * Both caches are assigned in onCreateDialog. Reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultCache: IconCache
    lateinit var colorCache: IconCache
    /**
     * Stays null until the first updateTheme call. onDismiss persists nothing while it is null, so
     * closing the sheet without a choice leaves the theme as it was.
     */
    var selectedCache: IconCache? = null
    /**
     * An ARGB value with a fully opaque alpha byte. The hex literal is a Long, so toInt keeps the
     * low 32 bits and the result is negative as an Int.
     */
    var selectColor = 0xFFFF3B30.toInt()

    /**
     * Every hotseat child comes first, then every child of the current workspace page; these are
     * the items that updateTheme and onDismiss pass through applyIcon.
     */
    val items = ArrayList<ItemInfo>()
    /**
     * Maps each collected item to the view that shows it, so the preview can redraw exactly those
     * views.
     */
    val itemViewMap = HashMap<ItemInfo, View>()
    /**
     * Optional listener told about each colour the picker produces, after selectColor has been
     * updated; with null nobody is told.
     */
    var colorCallback: ColorPickerHubCallback? = null
    var refreshLing: Boolean = false
    /**
     * 0 means no colour choice has been made yet, 1001 makes updateTheme use defaultCache, and any
     * other value uses colorCache. Choosing a sticker sets it to 1003 when it is still 0.
     */
    var colorIconCheckButtonId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies a theme style resource to the sheet.
        setStyle(STYLE_NORMAL, 2132018194)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window and zero dim leave the launcher behind the sheet fully visible
        // while the preview redraws its icons.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setDimAmount(0f)
        // Picks the theme package that the default cache loads from these build checks; the result
        // is what the "Default" option previews.
        val colorThemePackage =
            if (TextUtils.equals("com.welrovan.os14.launcher", "com.one.s20.launcher")) {
                "com.one.s20.launcher.s8.unity"
            } else if (Utilities.IS_S10_LAUNCHER) {
                "com.welrovan.os14.launcher.s8.unity"
            } else {
                "com.welrovan.os14.launcher.ios"
            }
        val launcher1 = launcher
        defaultCache = IconCache(launcher1, colorThemePackage)
        val pkg = "com.welrovan.os14.launcher.wallpaper_adapter"
        // colorCache is built on the wallpaper-adapter package. updateTheme and onDismiss compare
        // mThemePkgName against the same string to take the colour path.
        colorCache = IconCache(launcher1, pkg)
        colorCache.clearIconStroke()
        val hotseat = launcher1.hotseat
        val itemViewMap = this.itemViewMap
        val items = this.items
        val itemFolder = this.itemFolder
        val itemViews = this.itemViews
        // Without a hotseat only the current workspace page is collected.
        hotseat?.let {
            val shortcutsAndWidgets = it.layout.shortcutsAndWidgets
            // Every child goes into items and itemViewMap, including widgets, but only bubbles and
            // folders are added to the typed lists.
            for (index in 0 until shortcutsAndWidgets.childCount) {
                val view2 = shortcutsAndWidgets.getChildAt(index)
                if (view2 is BubbleTextView) {
                    itemViews.add(view2)
                } else if (view2 is FolderIcon) {
                    itemFolder.add(view2)
                }
                // The tag is cast to ItemInfo, so a child whose tag is null or of another type
                // throws here.
                items.add(view2.tag as ItemInfo)
                itemViewMap[view2.tag as ItemInfo] = view2
            }
        }
        val mWorkspace = launcher1.mWorkspace
        // Only the page on screen is collected, so the preview covers the hotseat and that page
        // and nothing else.
        mWorkspace?.let {
            val childAt = it.getChildAt(it.currentPage)
            // The current page is cast to CellLayout; any other child type throws.
            val shortcutsAndWidgets = (childAt as CellLayout).shortcutsAndWidgets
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
        // A dialog fragment creates its dialog before onCreateView, so the caches and item lists
        // are ready when the tab pages are built.
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.color_icon_edit_tab_layout, container, false)
        // The root height is fixed to a dimension resource.
        binding = ColorIconEditTabLayoutBindingImpl(view).apply {
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimension(2131165428).toInt()
            )
        }
        // Each tab is one RecyclerView page whose holder sets up its own content when it is
        // created.
        val adapter = TabPagerAdapter(this@ColorIconEditBottomDialogFragment)
        binding.viewPager.adapter = adapter
        binding.viewPager.apply {
            isUserInputEnabled = false  // 禁用滑动
        }
        // The mediator asks configureTabTitle for each position's text. Since swiping is disabled,
        // tapping a tab is the only way to change page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTabTitle(this, tab, position)
        }.attach()
        return view
    }

    /**
     * First restores the launcher's drag layer, then, only if a cache was chosen, persists and
     * applies it. The order is: settings and preferences, then the model's icon cache, then
     * regenerating icons on IO, then a full UI redraw.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val launcher1 = launcher
        val dragLayer = launcher1.dragLayer
        if (dragLayer != null) {
            // Removes any background drawable set on the drag layer.
            dragLayer.setBackgroundDrawable(null)

            // Animate the drag layer back to its normal position and scale
            val targetTranslateY = 0f
            val targetScaleX = 1f
            val targetScaleY = 1f

            // Animates over 200 ms back to no offset and unit scale.
            dragLayer.animate()
                .translationY(targetTranslateY)
                .scaleX(targetScaleX)
                .scaleY(targetScaleY)
                .setDuration(200)
                .start()
        }
        // Nothing below runs when no choice was made.
        selectedCache?.let { cache ->
            SettingData.setThemePackageName(launcher1, cache.mThemePkgName)
            SettingData.setThemeFileName(launcher1, "")
            // Becomes true only when the colour path below runs. It is read later inside the IO
            // coroutine as applyIcon's flag.
            val refcheckShape = Ref.BooleanRef()
            // The colour path needs both the colour cache and a first colour-scheme entry.
            // Otherwise none of the preference writes run, and applyIcon later runs with its flag
            // false.
            if (cache.mThemePkgName == "com.welrovan.os14.launcher.wallpaper_adapter" && cache.colorSchemes.getOrNull(0) != null) {
                val prefs = launcher1.getSharedPreferences("com.welrovan.os14.launcher.prefs", 0)
                // commit writes synchronously, so this value is stored before the model's icon
                // cache is reconfigured below.
                prefs.edit().putString(
                    "theme_customization_overlay_packages",
                    IconCache.recoveryCustomCfg(cache.colorSchemes)
                ).commit()

                // Serialises each decoration as one JSON object with name, scale, offsets, index
                // and mark resource. For example, two decorations give an array of two objects,
                // and none gives an empty array.
                val myIconDecorArray = JSONArray()
                cache.iconPackConfig?.decorations?.let {
                    if (it.isNotEmpty()) {
                        cache.iconPackConfig?.decorations?.let {
                            // A JSONException stops the loop at the failing decoration; objects
                            // already added stay in the array and are still saved.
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
                // Gson turns a null stroke into the string "null". The decorator array is stored
                // as its JSON text.
                prefs.edit()
                    .putString("theme_icon_stroke", Gson().toJson(cache.iconPackConfig?.stroke))
                    .putString("theme_icon_decorator", myIconDecorArray.toString()).commit()

                // Each shape name is followed by a semicolon, so shapes named A and B give "A;B;".
                // With no shape set the value stays null, and null is what gets stored.
                var icon_shape: String? = null
                cache.iconPackConfig?.shapes?.let { set ->
                    icon_shape = set.fold("") { acc, bean ->
                        acc + (IconShapeUtils.getIconShapeName(bean) + ";")
                    }
                }

                PreferenceHelper.getInstance(context)
                    .putString(PreferenceHelper.getPrefName(context), "theme_icon_shape", icon_shape)
                refcheckShape.element = true
            }
            // These calls reconfigure the model's shared icon cache in this order, before the IO
            // pass below regenerates icons from that same cache.
            launcher1.model.mIconCache.setThemePackage(cache.mThemePkgName)
            launcher1.model.mIconCache.setTempIconCache(false)
            launcher1.model.mIconCache.updateIconConfig()
            launcher1.model.mIconCache.clear()
            launcher1.model.mIconCache.flush()
            launcher1.model.mIconCache.mHadChangeTheme = true
            launcher1.model.mIconCache.colorSchemes?.clear()
            launcher1.model.mIconCache.updateColorAdapter()
            // Regenerates each collected item's icon from the model cache. When the job ends, with
            // or without an error, runOnUiRefresh posts the full redraw.
            launch(Dispatchers.IO) {
                items.forEach { applyIcon(it, launcher1.model.mIconCache, refcheckShape.element) }
            }.invokeOnCompletion { runOnUiRefresh(this) }
        }
    }

    fun updateTheme() {
        // "Default" (1001) previews the build's own theme; every other choice previews the colour
        // cache that the colour, shape and decoration pages edit.
        selectedCache = if (colorIconCheckButtonId == 1001) defaultCache else colorCache
        // Each call starts a new IO pass over all collected items. The flag is true only when the
        // chosen cache is the wallpaper-adapter colour cache, so for example id 1001 runs with it
        // false and id 1003 with it true.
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
     * left alone, and folders recurse into their contents. A shortcut whose icon package is not
     * installed gets the cache's icon for its intent.
     */
    fun applyIcon(itemInfo: ItemInfo, cache: IconCache, type: Boolean) {
        if (itemInfo is ShortcutInfo) {
            if (itemInfo.customIcon) {
                return
            }
            // A shortcut with no icon resource, or one with an empty resource name, takes the
            // cache's icon for its intent instead.
            if (itemInfo.iconResource == null || TextUtils.isEmpty(itemInfo.iconResource.resourceName)) {
                itemInfo.mIcon =
                    cache.getIcon(itemInfo.intent, android.os.Process.myUserHandle())
            } else {
                val context: Context = launcher
                // A missing icon package falls back to the cache's icon for the intent and returns
                // before any resource lookup.
                val resourcesForApplication = try {
                    context.packageManager.getResourcesForApplication(itemInfo.iconResource.packageName)
                } catch (e: PackageManager.NameNotFoundException) {
                    itemInfo.mIcon =
                        cache.getIcon(itemInfo.intent, android.os.Process.myUserHandle())
                    return
                }
                val cacheEntry = IconCache.CacheEntry()
                var iconName = itemInfo.iconResource.resourceName
                // getIdentifier returns 0 when the package has no drawable by that name.
                var myIcon = resourcesForApplication.getIdentifier(
                    iconName,
                    "drawable",
                    itemInfo.iconResource.packageName
                )
                // On the colour path the dominant colour is taken from the original icon, before
                // any swap to a wallpaper-adapter drawable below.
                if (type) {
                    val colorDrawable = cache.getFullResIcon(myIcon, itemInfo.iconResource.packageName)
                    if (colorDrawable is BitmapDrawable) {
                        cacheEntry.color =
                            LauncherUtils.findDominantColorByHue(colorDrawable.bitmap)
                    }
                    // Strips the launcher's own full-resource prefix to get the bare name used as
                    // the map key. For example "com.welrovan.os14.launcher:drawable/ic_x" becomes
                    // "ic_x"; a name from another package keeps its prefix.
                    val name = itemInfo.iconResource.resourceName
                        .replace("com.welrovan.os14.launcher:drawable/", "")
                    val wallIconName = LauncherModel.wallAdapterResourceName[name]
                    if (!wallIconName.isNullOrEmpty()) {
                        val wallIcon = resourcesForApplication.getIdentifier(
                            wallIconName,
                            "drawable",
                            itemInfo.iconResource.packageName
                        )
                        // Only a drawable that actually exists replaces the icon and marks the
                        // entry as realMono.
                        if (wallIcon > 0) {
                            cacheEntry.realMono = true
                            myIcon = wallIcon
                        }
                        // The mapped name is kept even when its drawable was not found, and it
                        // becomes the key passed to iconHandle.
                        iconName = wallIconName
                    }
                }
                val myDrawable = cache.getFullResIcon(myIcon, itemInfo.iconResource.packageName)
                // A bitmap drawable's bitmap is used directly; any other drawable is rendered into
                // a new icon bitmap.
                if (myDrawable is BitmapDrawable) {
                    cacheEntry.icon =
                        myDrawable.bitmap
                } else {
                    cacheEntry.icon = Utilities.createIconBitmap(myDrawable, context)
                }
                // On the colour path the cache processes the entry under a component keyed by the
                // launcher package and the possibly mapped icon name. Otherwise the icon is always
                // re-rendered from the drawable, even when a bitmap was taken above.
                if (type) {
                    cache.iconHandle(
                        ComponentName("com.welrovan.os14.launcher", iconName),
                        cacheEntry
                    )
                } else {
                    cacheEntry.icon = Utilities.createIconBitmap(
                        myDrawable,
                        context
                    )
                }
                // The icon is stored on the item itself, and the preview and refresh then draw it
                // from there.
                itemInfo.mIcon = cacheEntry.icon
            }
        } else if (itemInfo is AppInfo) {
            // App entries keep their icon in iconBitmap and always come from the intent lookup.
            itemInfo.iconBitmap =
                cache.getIcon(itemInfo.intent, android.os.Process.myUserHandle())
        } else if (itemInfo is FolderInfo) {
            // Folder contents recurse with the same flag, so nested folders are covered too.
            val arrayList = itemInfo.contents
            arrayList.forEach {
                applyIcon(it, cache, type)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is intentionally not saved.
    }

    /**
     * Being a fun interface lets a lambda or object stand in for it; the colour picker implements
     * it with an object.
     */
    fun interface ColorPickerHubCallback {
        fun onColorSelected(color: Int)
    }

    /**
     * id identifies the choice, name is the label shown, and iconRes is the drawable used for the
     * preview.
     */
    data class ColorOption(
        val id: Int,
        val name: String,
        val iconRes: Int
    )


    /**
     * Single-choice grid. A tap moves the highlight through selectPosition and then hands the
     * option to onColorClick.
     */
    class ColorAdapter(
        private val fragment: ColorIconEditBottomDialogFragment,
        val colors: List<ColorOption>,
        val onColorClick: (ColorOption) -> Unit
    ) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

        /**
         * Starts with nothing highlighted, even when a theme is already active.
         */
        var selectedPosition = RecyclerView.NO_POSITION

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
            val layoutRes = R.layout.item_color_option
            val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            return ColorViewHolder(this, view)
        }

        override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
            val color = colors[position]
            holder.bind(color, position == selectedPosition)
        }

        override fun getItemCount(): Int = colors.size

        /**
         * Rebinds both the old and the new cell, so the old one loses its highlight. For example,
         * tapping 3 after 1 redraws cells 1 and 3.
         */
        fun selectPosition(position: Int) {
            val previousPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousPosition)
            notifyItemChanged(position)
        }

        class ColorViewHolder(
            private val adapter: ColorAdapter,
            view: View
        ) : RecyclerView.ViewHolder(view) {
            private val colorIconPreview: ImageView = view.requireViewById(R.id.colorIconPreview)
            private val colorName: TextView = view.requireViewById(R.id.colorName)

            init {
                view.setOnClickListener {
                    // While the adapter is mid-update the position can be unknown; such a tap is
                    // ignored.
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The highlight moves before the callback runs.
                    adapter.selectPosition(position)
                    val color = adapter.colors[position]
                    adapter.onColorClick(color)
                }
            }

            /**
             * Selection is shown through the whole row's selected state.
             */
            fun bind(option: ColorOption, isSelected: Boolean) {
                val icColor: Int = option.iconRes
                colorIconPreview.setImageResource(icColor)
                colorName.setText(option.name)
                itemView.setSelected(isSelected)
            }
        }
    }


    /**
     * Same single-choice pattern as ColorAdapter, but selection is shown on the icon only.
     */
    class ColorConfigAdapter(private val fragment: ColorIconEditBottomDialogFragment,
                             val configs: List<ColorOption>,
                             val onConfigClick: (ColorOption) -> Unit
    ) : RecyclerView.Adapter<ColorConfigAdapter.ColorConfigViewHolder>() {
        /**
         * -1 is the same value as NO_POSITION, so nothing starts highlighted.
         */
        var selectedPosition = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorConfigViewHolder {
            val layoutRes = R.layout.item_color_config_option
            val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            return ColorConfigViewHolder(this, view)
        }

        override fun onBindViewHolder(holder: ColorConfigViewHolder, position: Int) {
            val config = configs[position]
            holder.bind(config, position == selectedPosition)
        }

        override fun getItemCount(): Int = configs.size

        fun selectPosition(position: Int) {
            val previousPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
        }

        class ColorConfigViewHolder(private val adapter: ColorConfigAdapter,
                                    view: View) : RecyclerView.ViewHolder(view) {
            private val colorConfigIcon: ImageView = view.requireViewById(R.id.colorConfigIcon)
            private val colorConfigName: TextView = view.requireViewById(R.id.colorConfigName)

            init {
                view.setOnClickListener {
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    adapter.selectPosition(position)
                    val config = adapter.configs[position]
                    adapter.onConfigClick(config)
                }
            }

            fun bind(option: ColorOption, isSelected: Boolean) {
                colorConfigIcon.setImageResource(option.iconRes)
                colorConfigName.setText(option.name)
                colorConfigIcon.setSelected(isSelected)
            }
        }
    }


    /**
     * Colour tab: a four-column grid of every colour option. Its selector is given this holder and
     * 1, while the colour-config page gives the same selector type 0.
     */
    class ColorViewHolder(val fragment: ColorIconEditBottomDialogFragment,
                          view: View) : RecyclerView.ViewHolder(view) {
        private val colorAdapter: ColorAdapter

        init {
            val colorRecyclerView: RecyclerView = view.requireViewById(R.id.id_7f0a0207)
            val layoutManager = GridLayoutManager(view.context, 4)
            colorRecyclerView.layoutManager = layoutManager

            val colors = fragment.getColorOptions()
            colorAdapter = ColorAdapter(fragment, colors, ColorOptionSelector(this, 1))
            colorRecyclerView.adapter = colorAdapter

        }
    }

    /**
     * Colour-config tab: a three-column grid of the config options plus hue and saturation pickers
     * that share one callback.
     */
    class ColorConfigViewHolder(val fragment: ColorIconEditBottomDialogFragment,
                                view: View) : RecyclerView.ViewHolder(view) {
        val hueSeekbar: ColorPickHueView
        val alphaSeekbar: ColorPickSatView
        private val colorConfigAdapter: ColorConfigAdapter

        init {
            val colorConfigRecyclerView: RecyclerView = view.requireViewById(R.id.id_7f0a01e9)
            hueSeekbar = view.requireViewById(R.id.id_7f0a0461)
            alphaSeekbar = view.requireViewById(R.id.id_7f0a008c)
            colorConfigRecyclerView.layoutManager = GridLayoutManager(view.context, 3)

            val configs = fragment.getColorConfigOptions()
            colorConfigAdapter = ColorConfigAdapter(fragment, configs, ColorOptionSelector(this, 0))
            colorConfigRecyclerView.adapter = colorConfigAdapter
            initColorPicker()

        }

        /**
         * Both pickers report through one callback. The colour is converted to HSV, the saturation
         * is pushed into the hue view and the full HSV into the other view, so both controls match
         * whichever one moved. For example, opaque pure red gives hue 0, saturation 1, value 1.
         */
        private fun initColorPicker() {
            val callback = object : ColorPickerHubCallback {
                override fun onColorSelected(color: Int) {
                    // colorToHSV fills a three-element array with hue, saturation and value.
                    val hsv = floatArrayOf(0f, 0f, 0f)
                    Color.colorToHSV(color, hsv)
                    hueSeekbar.setSat(hsv[1])
                    alphaSeekbar.setHsv(hsv)
                    hueSeekbar.invalidate()
                    alphaSeekbar.invalidate()
                    // selectColor is updated before listeners are told, so a listener that reads
                    // it sees the new colour.
                    fragment.selectColor = color
                    fragment.colorCallback?.onColorSelected(color)
                    // Every change from either picker starts a full IO preview pass.
                    fragment.updateTheme()
                }
            }
            hueSeekbar.setColorHueCallback(callback)
            alphaSeekbar.setColorHueCallback(callback)
        }
    }

    /**
     * One page per tab config entry. Each page's view type is the entry's type rather than its
     * position, so when the list starts at type 1, position 0 gets a ColorConfigViewHolder.
     */
    class TabPagerAdapter(private val fragment: ColorIconEditBottomDialogFragment) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemViewType(position: Int): Int {
            val tabConfig = fragment.getTabConfig()
            return when {
                // getItemCount uses the same list, so RecyclerView never asks for a position that
                // would give -1.
                position < tabConfig.size -> {
                    tabConfig[position].first
                }

                else -> -1
            }
        }

        /**
         * Type -1 or any other unknown type throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> ColorViewHolder(
                    fragment,
                    LayoutInflater.from(parent.context).inflate(R.layout.tab_color_content, parent, false)
                )
                1 -> ColorConfigViewHolder(
                    fragment,
                    LayoutInflater.from(parent.context).inflate(R.layout.tab_color_config_content, parent, false)
                )
                2 -> ShapeViewHolder(
                    fragment,
                    LayoutInflater.from(parent.context).inflate(R.layout.tab_shape_content, parent, false)
                )
                3 -> DecorationViewHolder(
                    fragment,
                    LayoutInflater.from(parent.context).inflate(R.layout.tab_decoration_content, parent, false)
                )
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }

        /**
         * Left empty because each page builds its content in its holder's init.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }

        override fun getItemCount(): Int {
            return fragment.getTabConfig().size
        }
    }

    // 形状数据类
    data class IconShapeOption(
        val name: String,
        @param:DrawableRes val drawableId: Int,
        val shapeType: String
    )

    // 形状适配器
    class ShapeAdapter(
        private val fragment: ColorIconEditBottomDialogFragment,
        val shapes: ArrayList<IconShapeOption>,
        val onShapeClick: (IconShapeOption) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Index of the highlighted shape, -1 for none. A tap updates it, redraws the old and new
         * cells, and hands the shape to onShapeClick.
         */
        var selectedPosition = -1

        inner class ShapeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val shapeIcon: ImageView = itemView.requireViewById(R.id.id_7f0a08d2)

            init {
                itemView.setOnClickListener {
                    val oldPosition = selectedPosition
                    selectedPosition = adapterPosition
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(selectedPosition)
                    onShapeClick(shapes[selectedPosition])
                }
            }

            /**
             * Selection is shown through the icon's selected state.
             */
            fun bind(shape: IconShapeOption, isSelected: Boolean) {
                shapeIcon.setImageResource(shape.drawableId)
                // 设置选中状态
                shapeIcon.isSelected = isSelected
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_shape_option, parent, false)
            return ShapeViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ShapeViewHolder).bind(shapes[position], position == selectedPosition)
        }

        override fun getItemCount(): Int = shapes.size
    }

    /**
     * Shape tab: a four-column grid of 24 options. Labels come from string resources; flower_7 and
     * flower_8 use the same label.
     */
    class ShapeViewHolder(
        val fragment: ColorIconEditBottomDialogFragment,
        val v: View
    ) : RecyclerView.ViewHolder(v) {
        init {
            v.requireViewById<RecyclerView>(R.id.id_7f0a08e6).apply {
                layoutManager = GridLayoutManager(v.context, 4)
                val shapes = ArrayList<IconShapeOption>()
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_101),
                        R.drawable.ic_shape_squircle,
                        "squircle"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_99),
                        R.drawable.ic_shape_square_small_corner,
                        "square_small_corner"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_93),
                        R.drawable.ic_shape_round_square,
                        "round_square"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_89),
                        R.drawable.ic_shape_circle,
                        "circle"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_105),
                        R.drawable.ic_shape_teardrop,
                        "teardrop"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_78),
                        R.drawable.ic_shape_hexagon,
                        "hexagon"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_102),
                        R.drawable.ic_shape_stamp,
                        "stamp"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_86),
                        R.drawable.ic_shape_octagon,
                        "octagon"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_77),
                        R.drawable.ic_shape_heart,
                        "heart"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_62),
                        R.drawable.shape03,
                        "shape3"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_66),
                        R.drawable.shape07,
                        "shape7"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_60),
                        R.drawable.shape15,
                        "shape15"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_63),
                        R.drawable.shape04,
                        "shape4"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_57),
                        R.drawable.shape12,
                        "shape12"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_69),
                        R.drawable.ic_shape_amber,
                        "amber"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_79),
                        R.drawable.ic_shape_hive,
                        "hive"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_88),
                        R.drawable.ic_shape_round_pentagon,
                        "round_pentagon"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_67),
                        R.drawable.shape08,
                        "shape8"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_96),
                        R.drawable.ic_shape_star,
                        "star"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_75),
                        R.drawable.flower_7,
                        "flower_7"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_75),
                        R.drawable.flower_8,
                        "flower_8"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_81),
                        R.drawable.lemon,
                        "lemon"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_90),
                        R.drawable.ic_shape_round_rect,
                        "round_rectangle"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_70),
                        R.drawable.apple,
                        "apple"
                    )
                )

                // A click stores the chosen shape in the colour cache's icon pack config.
                val adapter = ShapeAdapter(fragment, shapes, ShapeOptionSelector(this@ShapeViewHolder))

                this.adapter = adapter
            }
        }
    }

    /**
     * Sticker tab: the grid stays empty with a progress bar until the remote list arrives, and the
     * request is made each time this holder is created.
     */
    class DecorationViewHolder(val fragment: ColorIconEditBottomDialogFragment, v: View) :
        RecyclerView.ViewHolder(v) {

        val recyclerView: RecyclerView = v.requireViewById(R.id.id_7f0a02ad)
        val progressBar: ProgressBar = v.requireViewById(R.id.id_7f0a0727)

        var decorationAdapter: DecorationAdapter? = null

        init {
            recyclerView.apply {
                layoutManager = GridLayoutManager(v.context, 4)
            }

            progressBar.visibility = View.VISIBLE
            // The parameterised NodeBean<IconMarkBean> type lets the response be parsed into typed
            // sticker nodes.
            Request.newRetrofitReqData(
                fragment.launcher,
                "https://res.example/xmodelosdec",
                "themed_icon",
                "themed_icon",
                LoadDecorationDataCallback(fragment, this),
                TypeToken.getParameterized(NodeBean::class.java, IconMarkBean::class.java).type
            )
        }

        /**
         * Acts only when the colour cache has an icon pack config. The "none" item clears the
         * decoration list; any other item replaces it with exactly one option.
         */
        private fun onDecorationSelected(item: DecorationItem) {
            val iconPackConfig = fragment.colorCache.iconPackConfig
            if (iconPackConfig != null) {
                if (item.isNone) {
                    iconPackConfig.decorations = ArrayList()
                } else {
                    val resources = item.nodeBean?.resources
                    // The node's preview is copied onto its resources before they go into the
                    // option.
                    resources?.previewUrl = item.nodeBean?.preview
                    val option = IconDecOption(item.nodeBean?.name ?: "", resources)
                    // dataIndex records which path within the node was picked.
                    option.index = item.dataIndex
                    iconPackConfig.decorations = arrayListOf(option)
                }
                // A sticker can be chosen before any colour. Setting 1003 makes updateTheme use
                // colorCache, which holds the decoration; 1003 is not 1001, so the default cache
                // is never picked here.
                if (fragment.colorIconCheckButtonId == 0) {
                    fragment.colorIconCheckButtonId = 1003
                }
                fragment.updateTheme()
            }
        }

        private class LoadDecorationDataCallback(
            private val fragment: ColorIconEditBottomDialogFragment,
            private val holder: DecorationViewHolder
        ) : Request.Callback<IconMarkBean> {
            /**
             * Logs the response text as it arrived.
             */
            override fun onRawResult(rawResponse: String) {
                Log.d(TAG, rawResponse)
            }

            @Suppress("UNCHECKED_CAST")
            override fun onResult(nodes: ArrayList<*>) {
                // The list is cast unchecked; each element is assumed to be a
                // NodeBean<IconMarkBean>.
                val beans = nodes as ArrayList<NodeBean<IconMarkBean>>
                // The adapter is swapped on the UI thread, as any view change must be.
                fragment.launcher.runOnUiThread {
                    holder.progressBar.visibility = View.GONE
                    val adapter = DecorationAdapter(fragment, beans) { item ->
                        holder.onDecorationSelected(item)
                    }
                    holder.decorationAdapter = adapter
                    holder.recyclerView.adapter = adapter
                }
            }

            /**
             * On failure the grid keeps what the cached list gave it (none without one) and no retry
             * is made here.
             */
            override fun onFail(e: Throwable) {
                // Only hides the progress bar.
                fragment.launcher.runOnUiThread {
                    holder.progressBar.visibility = View.GONE
                }
            }

            @Suppress("UNCHECKED_CAST")
            override fun onUpgrade(nodes: ArrayList<*>) {
                val beans = nodes as ArrayList<NodeBean<IconMarkBean>>
                fragment.launcher.runOnUiThread {
                    holder.progressBar.visibility = View.GONE
                    val adapter = DecorationAdapter(fragment, beans) { item ->
                        holder.onDecorationSelected(item)
                    }
                    holder.decorationAdapter = adapter
                    holder.recyclerView.adapter = adapter
                }
            }
        }
    }

    // 装饰数据类
    data class DecorationItem(
        val nodeBean: NodeBean<IconMarkBean>?,
        val dataIndex: Int,
        val resourcePath: String,
        val isNone: Boolean = false
    )

    // 装饰适配器
    class DecorationAdapter(
        private val fragment: ColorIconEditBottomDialogFragment,
        beans: ArrayList<NodeBean<IconMarkBean>>,
        val onDecorationClick: (DecorationItem) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Filled once in init; positions index straight into it.
         */
        val flattenedItems: ArrayList<DecorationItem>
        var selectedPosition = -1

        /**
         * Flattens each node's data paths into one item per path, then puts the "none" entry
         * first. For example, nodes with 3 and 2 paths give 6 items: "none" at 0, the first node's
         * paths at 1 to 3 with dataIndex 0 to 2, and the second node's at 4 and 5 with dataIndex 0
         * and 1.
         */
        init {
            // 将多层数据扁平化
            flattenedItems = ArrayList<DecorationItem>()
            // Each node's resources are cast to IconMarkBean; a null or different value throws.
            flattenedItems.addAll(beans.flatMap { bean ->
                (bean.resources as IconMarkBean).data.mapIndexed { index, path ->
                    DecorationItem(bean, index, path)
                }
            })
            flattenedItems.addAll(
                0, listOf(
                    DecorationItem(
                        null,
                        -1,
                        "", isNone = true
                    )
                )
            ) // 添加"无装饰"选项
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_decoration_option, parent, false)
            return DecorationViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as DecorationViewHolder).bind(
                flattenedItems[position],
                position == selectedPosition
            )
        }

        override fun getItemCount() = flattenedItems.size

        inner class DecorationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val imageView: ImageView = itemView.requireViewById(R.id.decoration_image)
            private val selectedOverlay: View = itemView.requireViewById(R.id.selected_overlay)

            init {
                // Updates the highlight and redraws the old and new cells before passing the
                // tapped item to onDecorationClick.
                itemView.setOnClickListener {
                    val oldPosition = selectedPosition
                    selectedPosition = adapterPosition
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(selectedPosition)
                    onDecorationClick(flattenedItems[selectedPosition])
                }
            }

            /**
             * The "none" entry shows a fixed drawable; any other entry loads its path with Glide.
             */
            fun bind(item: DecorationItem, isSelected: Boolean) {
                if (item.isNone) {
                    // 显示"无装饰"图标
                    imageView.setImageResource(R.drawable.ic_stop)
                } else {

                    // Loading through the application context ties the request to the app's
                    // lifetime, not to this sheet's.
                    Glide.with(fragment.launcher.applicationContext).load(item.resourcePath)
                        .into(imageView)
                }

                // Only the selected cell shows the overlay.
                selectedOverlay.visibility = if (isSelected) View.VISIBLE else View.GONE
            }
        }
    }
}
