/*
 * Store page that lists themes in the "Latest" category in a two-column staggered grid. loadThemes
 * reads the theme config JSON from ThemeConfigService and builds a ThemeItem for each entry. It
 * keeps those whose first category is "Latest" and orders them through sortThemes, clearing and
 * refilling the same themes list object each time. setupLayout builds the adapter once while
 * needsReload is set, and refresh reloads and notifies it, first showing a spinner while the list
 * is empty. initViews must run before setupLayout, and setupLayout before refresh, because both
 * use non-null assertions on fields set earlier.
 */
package com.welrovan.theme.store

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.coordinatorlayout.widget.g_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import model.ThemeItem
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.config.ThemeConfigService
import theme.ThemePaths
import app.theme.util.LiveEffectHelper
import org.json.JSONObject
import app.launcher.ui.ThemeAdapter
import app.tasks.DispatchTask
import util.LoadingDialog
import java.io.File
import java.util.ArrayList
import java.util.Collections

open class ThemeLatestView : TabView {
    /**
     * This is the hosting activity, and because the constructor casts the context, building this
     * view with a non-Activity context throws ClassCastException.
     */
    @JvmField
    val CoroutineScopeActivity: Activity
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var adapter: ThemeAdapter? = null
    @JvmField
    var themes: ArrayList<ThemeItem>? = null
    @JvmField
    var loadingDialog: LoadingDialog? = null
    @JvmField
    val handler: Handler = Handler()
    /**
     * It stays true until setupLayout has built the adapter, and release also sets it false, so
     * setupLayout does nothing after release.
     */
    @JvmField
    var needsReload = true
    /**
     * Running counter for ThemeItem.index that loadThemes does not reset: after a first load of
     * five entries numbered 0 to 4, a second load numbers them 5 to 9.
     */
    @JvmField
    var themeIndex = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.CoroutineScopeActivity = context as Activity
        LayoutInflater.from(this.CoroutineScopeActivity).inflate(R.layout.theme_latest_view, this, true)
    }

    override fun initViews(bundle: Bundle?) {
        this.recyclerView = findViewById<View>(R.id.f_sky_rv) as RecyclerView?
    }

    override fun release() {
        this.needsReload = false
        this.themes?.clear()
        this.adapter?.release()
    }

    override fun setupLayout() {
        if (this.needsReload) {
            // loadThemes runs first so themes is non-null for the adapter constructor, and the
            // previous adapter is released before it is replaced.
            loadThemes()
            this.adapter?.release()
            this.adapter =
                ThemeAdapter(this.CoroutineScopeActivity, this.themes!!).apply { lowQuality = true }
            // Two vertical columns are used, and GAP_HANDLING_NONE keeps the manager from moving
            // items to close gaps between columns.
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            this.recyclerView!!.setLayoutManager(staggeredGridLayoutManager)
            this.recyclerView!!.addItemDecoration(adapter!!.sizing)
            this.recyclerView!!.setAdapter(adapter)
            this.needsReload = false
        }
    }

    override fun onPause() {}


    override fun refresh() {
        // The spinner is created only when no dialog exists yet, the list is empty and the network
        // is up, and the block is skipped while the field stays set. loadThemes dismisses it once
        // config text arrives, and DispatchTask is posted to run five seconds later.
        if (this.loadingDialog == null) {
            if (this.themes!!.size == 0) {
                val activity: Activity = this.CoroutineScopeActivity
                if (!ThemeUtils.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, "Network is not available, please check", Toast.LENGTH_SHORT).show()
                } else {
                    val loadingDialog2 = LoadingDialog(activity)
                    this.loadingDialog = loadingDialog2
                    loadingDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    this.loadingDialog!!.setCancelable(true)
                    this.loadingDialog!!.setCanceledOnTouchOutside(false)
                    this.loadingDialog!!.show()
                    this.handler.postDelayed(DispatchTask(this, 22), 5000L)
                }
            }
        }
        // The list is cleared before loading, so if the config cannot be read the grid is empty
        // after the notify.
        loadThemes()
        this.adapter?.notifyDataSetChanged()
    }

    fun loadThemes() {
        val arrayList = this.themes
        if (arrayList != null) {
            arrayList.clear()
        } else {
            this.themes = ArrayList()
        }
        var str: String? = null
        try {
            str = ThemeConfigService.loadThemeConfig()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (str != null) {
            val loadingDialog2 = this.loadingDialog
            if (loadingDialog2 != null && loadingDialog2.isShowing) {
                this.loadingDialog!!.dismiss()
            }
            val arrayList2 = ArrayList<ThemeItem>()
            try {
                // A missing or non-array "themes" key throws to the catch below, leaving the list
                // empty.
                val jSONArray = JSONObject(str).getJSONArray("themes")
                val length = jSONArray.length()
                for (i in 0 until length) {
                    val jSONObject2 = jSONArray.getJSONObject(i)
                    val themeItem = ThemeItem()
                    val list2: MutableList<String> = themeItem.tags
                    val list3: MutableList<String> = themeItem.categories
                    val list4: MutableList<String> = themeItem.previews
                    val list5: MutableList<String?> = themeItem.previewsTall
                    // The opt reads fall back when a key is missing: an empty string for text, 0
                    // for ints and NaN for zip_size.
                    themeItem.name = jSONObject2.optString("theme_name")
                    themeItem.rootPath = ThemePaths.themePath
                    themeItem.id = jSONObject2.optInt("theme_id")
                    themeItem.likeCount = jSONObject2.optInt("theme_like")
                    themeItem.zipSize = jSONObject2.optDouble("zip_size")
                    themeItem.isPrime = jSONObject2.optInt("prime_tag") == 1
                    // Under this package every theme is marked prime, whatever prime_tag says.
                    if ("com.welrovan.os.launcher" == context.packageName) {
                        themeItem.isPrime = true
                    }
                    list4.clear()
                    val optJSONArray = jSONObject2.optJSONArray("theme_preview")
                    if (optJSONArray != null) {
                        for (i2 in 0 until optJSONArray.length()) {
                            // Uri.encode keeps letters, digits and the listed punctuation and
                            // percent-escapes the rest. So "a b.jpg" becomes "a%20b.jpg", while
                            // slashes, the colon and query characters survive.
                            list4.add(
                                Uri.encode(
                                    optJSONArray.getString(i2),
                                    "-![.:/,%?&=]"
                                )
                            )
                        }
                    }
                    val optJSONArray2 = jSONObject2.optJSONArray("theme_preview_9-19")
                    // previewsTall is replaced only when this array has entries, and otherwise
                    // keeps whatever the new ThemeItem starts with.
                    if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                        list5.clear()
                        for (i3 in 0 until optJSONArray2.length()) {
                            list5.add(
                                Uri.encode(
                                    optJSONArray2.getString(i3),
                                    "-![.:/,%?&=]"
                                )
                            )
                        }
                    }
                    // The first tall preview takes priority for previewImage, a regular one is
                    // used only when no tall one exists, and previewImage stays unset when both
                    // lists are empty.
                    if (LiveEffectHelper.hasItems(list5)) {
                        themeItem.previewImage = list5[0]
                    } else if (LiveEffectHelper.hasItems(list4)) {
                        themeItem.previewImage = list4[0]
                    }
                    list3.clear()
                    // "category_name" and "tag_category" are required. A missing array throws
                    // into the catch below. That drops every entry parsed so far, because nothing
                    // is added to themes until the loop finishes.
                    val jSONArray2 = jSONObject2.getJSONArray("category_name")
                    for (i4 in 0 until jSONArray2.length()) {
                        list3.add(jSONArray2.getString(i4))
                    }
                    if (LiveEffectHelper.hasItems(list3)) themeItem.category = list3[0]
                    list2.clear()
                    val jSONArray3 = jSONObject2.getJSONArray("tag_category")
                    for (i5 in 0 until jSONArray3.length()) {
                        list2.add(jSONArray3.getString(i5))
                    }
                    themeItem.zipUrl = Uri.encode(
                        jSONObject2.optString("zip_url"),
                        "-![.:/,%?&=]"
                    )
                    themeItem.isZipTheme = true
                    themeItem.packageName = "com.welrovan.theme." + themeItem.name
                    // strip the "com.welrovan.theme." prefix
                    val substring =
                        themeItem.packageName.substring(19)
                    // 19 is the length of "com.welrovan.theme.", so this checks rootPath + name.
                    // "com.welrovan.theme.Neon" gives "Neon".
                    val file = File(themeItem.rootPath + substring)
                    if (file.exists()) {
                        themeItem.downloaded = true
                    }
                    themeItem.index = this.themeIndex++
                    arrayList2.add(themeItem)
                }
                for (themeItem2 in arrayList2) {
                    // Only themes whose first category_name equals "Latest", ignoring case, are
                    // kept, and the rest are dropped.
                    if (themeItem2.category
                            .equals("Latest", ignoreCase = true)
                    ) {
                        this.themes!!.add(themeItem2)
                    }
                }
                sortThemes()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    fun sortThemes() {
        // An empty list skips sorting but still notifies the adapter.
        if (LiveEffectHelper.hasItems(themes)) {
            // 0: preferred tags first, 1: shuffled, 2: sorted
            val sortMode = this.CoroutineScopeActivity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE)
                .getInt("theme_latest_sort", 0)
            if (sortMode == 0) {
                val arrayList = ArrayList<ThemeItem>()
                // Walking indices from the end means removing the current theme never shifts an
                // index still to be visited.
                for (size in this.themes!!.indices.reversed()) {
                    val themeItem = themes!![size]
                    // A theme moves at most once, because after the first preferred tag that
                    // matches its tags or categories, the contains check skips the rest.
                    for (com in SimpleStoreActivity.preferredTags) {
                        if (!arrayList.contains(themeItem)) {
                            if (themeItem.tags
                                    .contains(com)
                            ) {
                                arrayList.add(themeItem)
                                this.themes!!.remove(themeItem)
                            } else if (themeItem.categories
                                    .contains(com)
                            ) {
                                arrayList.add(themeItem)
                                this.themes!!.remove(themeItem)
                            }
                        }
                    }
                }
                // Matched themes are shuffled and go first, and the rest follow in the order set
                // by g_2(8). With matches A and B and others C and D, the result is A,B or B,A,
                // then C and D in that comparator's order.
                Collections.shuffle(arrayList)
                Collections.sort(
                    this.themes,
                    g_2(8)
                )
                arrayList.addAll(themes!!)
                this.themes!!.clear()
                themes!!.addAll(arrayList)
            } else if (sortMode == 1) {
                Collections.shuffle(themes)
            } else if (sortMode == 2) {
                // The highest id comes first, and any other stored mode leaves the order
                // unchanged.
                themes!!.sortByDescending { it.id }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    companion object {
        @JvmField
        val DEFAULT_POSITION: Int = 0
    }
}
