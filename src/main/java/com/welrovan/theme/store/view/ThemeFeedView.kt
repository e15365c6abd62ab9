/*
 * Shows the cached theme catalogue in a RecyclerView driven by ThemeFeedAdapter. refresh, also run
 * from onStart, launches loadThemeData on the IO dispatcher. loadThemeData parses the catalogue
 * into ThemeItems through parseThemes, then swaps them into themeDataList on the UI thread and
 * notifies the adapter. The view is its own CoroutineScope through MainScope, so launch needs no
 * outside scope.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding2.RecyclerPanelBinding
import app.store.feed.ThemeFeedAdapter
import app.store.feed.ThemeFeedScrollListener
import com.welrovan.theme.store.R
import com.welrovan.theme.store.TabView
import com.welrovan.theme.store.config.ThemeConfigService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import model.ThemeItem
import org.json.JSONObject
import theme.ThemePaths

/** The store's theme tab: the whole theme catalogue as a two-column feed with a "more" row. */
class ThemeFeedView(context: Context, attrs: AttributeSet?) : TabView(context, attrs), CoroutineScope by MainScope() {

    companion object {
        /**
         * Each view copies this into itemColumns when it is constructed, so a later change only
         * affects views made afterwards.
         */
        @JvmField
        var defaultColumns = 2

        /** Reads the cached catalogue into the view's list. */
        @JvmStatic
        fun loadThemeData(view: ThemeFeedView) {
            val list = parseThemes()
            // Loading runs on the IO dispatcher, so the swap is posted to the UI thread.
            view.post {
                // The list is cleared and refilled in place because themeDataList is a val.
                view.themeDataList.clear()
                view.themeDataList.addAll(list)
                view.adapter.notifyDataSetChanged()
            }
        }

        /** The themes of the cached catalogue; a missing or broken catalogue gives none. */
        @JvmStatic
        fun parseThemes(): ArrayList<ThemeItem> {
            val list = ArrayList<ThemeItem>()
            try {
                // A null catalogue is read as an empty object, and a missing "themes" array gives
                // a loop bound of 0, so both yield an empty list. A JSON error part-way through
                // keeps the items already added.
                val themes = JSONObject(ThemeConfigService.loadThemeConfig() ?: "{}").optJSONArray("themes")
                for (i in 0 until (themes?.length() ?: 0)) {
                    // This is reached only when themes is non-null, since a null array makes the
                    // loop run zero times.
                    val json = themes!!.getJSONObject(i)
                    val item = ThemeItem()
                    // Missing fields take the opt defaults: an empty string, 0, or NaN for
                    // zip_size.
                    item.name = json.optString("theme_name")
                    item.id = json.optInt("theme_id")
                    item.likeCount = json.optInt("theme_like")
                    item.zipSize = json.optDouble("zip_size")
                    item.isPrime = json.optInt("prime_tag") == 1
                    item.zipUrl = json.optString("zip_url")
                    item.isZipTheme = true
                    item.rootPath = ThemePaths.themePath
                    // The package name is built from the display name, e.g. theme_name "Ocean"
                    // gives com.welrovan.theme.Ocean.
                    item.packageName = "com.welrovan.theme." + item.name
                    // Characters other than letters, digits and the allowed punctuation are
                    // percent-encoded, e.g. "a b.png" becomes "a%20b.png", while ':', '/', '?',
                    // '&', '=' and existing %-escapes stay as they are.
                    json.optJSONArray("theme_preview")?.let { for (j in 0 until it.length()) item.previews.add(Uri.encode(it.getString(j), "-![.:/,%?&=]")) }
                    json.optJSONArray("theme_preview_9-19")?.let { for (j in 0 until it.length()) item.previewsTall.add(Uri.encode(it.getString(j), "-![.:/,%?&=]")) }
                    json.optJSONArray("category_name")?.let { for (j in 0 until it.length()) item.categories.add(it.getString(j)) }
                    json.optJSONArray("tag_category")?.let { for (j in 0 until it.length()) item.tags.add(it.getString(j)) }
                    // Null when the theme has no theme_preview entries.
                    item.previewImage = item.previews.firstOrNull()
                    // Keeps the item's position in the catalogue array.
                    item.index = i
                    list.add(item)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }
    }

    val themeDataList = ArrayList<ThemeItem>()
    val itemColumns = defaultColumns
    var padding: Int = context.resources.getDimension(R.dimen.wallpaper_default_padding).toInt()
    /** Sum of the list's scroll offsets: 0 at the top, where the floating button shows. */
    var rvScrollTop = 0
    val binding: RecyclerPanelBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.theme_feed_view, this, true)!!
    val floatingButton: View = binding.headerView
    val adapter = ThemeFeedAdapter(this)

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so binding and
     * adapter already exist when the RecyclerView is wired here.
     */
    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = adapter.layoutManager
        binding.recyclerView.addItemDecoration(adapter.decoration)
        binding.recyclerView.addOnScrollListener(ThemeFeedScrollListener(this))
    }

    override fun onStart() = refresh()

    /** Loads on the IO dispatcher, then refreshes the list on the UI thread. */
    override fun refresh() {
        // invokeOnCompletion runs whether the load finished, threw or was cancelled, so the
        // adapter is notified in every case.
        launch(Dispatchers.IO) { loadThemeData(this@ThemeFeedView) }.invokeOnCompletion { post { adapter.notifyDataSetChanged() } }
    }
}
