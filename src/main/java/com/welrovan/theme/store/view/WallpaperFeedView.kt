/*
 * Shows a grid feed of wallpaper items. Each resume or refresh launches a coroutine on the IO
 * dispatcher that reads and parses repository data, picks up to 20 items in three tiers and
 * shuffles them. It then posts the result into the list the adapter displays. The view is its own
 * coroutine scope, so onDestroy cancels any load still running, and loadWallpaperData changes
 * wallpaperDataBeans only inside post, on the UI thread.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import model.WallpaperItem2
import com.welrovan.theme.store.R
import com.welrovan.theme.store.TabView
import app.store.feed.WallpaperFeedAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import repository.WallpaperRepository
import app.databinding2.RecyclerPanelBinding
import kotlin.math.max
import kotlin.math.min

class WallpaperFeedView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    TabView(context, attrs, defStyleAttr),
    CoroutineScope by MainScope() {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object {
        const val GRID_DEFAULT = 0

        /**
         * 加载数据
         */
        @JvmStatic
        fun loadWallpaperData(view: WallpaperFeedView) {
            val context = view.context
            val list = ArrayList<WallpaperItem2>()
            val wallpaperDataBeans = WallpaperRepository.getWallpaperJson()
            if (wallpaperDataBeans != null) {
                val wallpaperDataBeans = WallpaperRepository.parseWallpaperData(wallpaperDataBeans)
                val seleceList = ArrayList<WallpaperItem2>()
                val themeList = ArrayList<WallpaperItem2>()
                val undefineList = ArrayList<WallpaperItem2>()
                // Every item enters seleceList. Once that list holds 7, it is sorted by hashCode
                // and the last item (largest hash) is evicted: the first 6 evictions go to
                // themeList and later ones go to undefineList. With 20 parsed items that gives 6,
                // 6 and 8.
                wallpaperDataBeans.forEach { wallpaperDataBean ->
                    seleceList.add(wallpaperDataBean)
                    // 精选列表大于6之后
                    if (seleceList.size > 6) {
                        seleceList.sortWith(compareBy { it.hashCode() })
                        val last = seleceList.removeAt(seleceList.size - 1)
                        if (themeList.size < 6) {
                            themeList.add(last)
                        } else {
                            undefineList.add(last)
                        }
                    }
                }
                list.addAll(seleceList)
                list.addAll(themeList)
                // 增加数据
                // 显示20条数据
                val limit = 20
                // Tops the list up towards 20. seleceList and themeList hold at most 6 each, so
                // with 12 already in list the cut is min(8, undefineList.size). With only 4 items
                // parsed, undefineList is empty and min(16, 0) gives an empty sublist.
                list.addAll(undefineList.subList(0, min(max(1, limit - list.size), undefineList.size)))
                list.shuffle()
            }
            // Loading runs on the IO dispatcher, so the swap is posted to the UI thread. A null
            // repository result still clears it.
            view.post {
                view.wallpaperDataBeans.clear()
                view.wallpaperDataBeans.addAll(list)
                view.adapter.notifyDataSetChanged()
            }
        }
    }


    lateinit var binding: RecyclerPanelBinding

    /**
     * Items on screen; loadWallpaperData clears and refills it on each load.
     */
    val wallpaperDataBeans = ArrayList<WallpaperItem2>()

    val adapter = WallpaperFeedAdapter(this)

    val itemColumns = 2

    var padding: Int

    init {
        // Inflates the layout attached to this view, so the recycler from the binding exists
        // before the adapter, its layout manager and its decoration are wired to it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.theme_feed_view, this, true)
        padding = context.resources.getDimension(R.dimen.wallpaper_default_padding).toInt()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = adapter.layoutManager
        binding.recyclerView.addItemDecoration(adapter.decoration)
    }


    override fun onResume(bundle: Bundle?) {
        launch(Dispatchers.IO) {
            loadWallpaperData(this@WallpaperFeedView)
        }.invokeOnCompletion {
            // Runs on completion, including cancellation by onDestroy, and queues one more redraw
            // after the post made by loadWallpaperData.
            post { adapter.notifyDataSetChanged() }
        }
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        // Cancels the MainScope job, which stops pending loads; coroutines launched after this are
        // cancelled at once and do no work.
        cancel()
    }

    override fun refresh() {
        launch(Dispatchers.IO) {
            loadWallpaperData(this@WallpaperFeedView)
        }.invokeOnCompletion {
            post { adapter.notifyDataSetChanged() }
        }
    }
}
