/*
 * Shows a passed wallpaper in a detail screen, together with up to two other wallpapers picked at
 * random from the repository. Three views share the `beans` list, so index i means the same
 * wallpaper in each of them. These are a horizontal, snapping preview RecyclerView, a ViewPager2
 * of detail pages, and a secondary pager of thumbnails that the user cannot swipe. `selectPage`
 * keeps both pagers on the same index. Glide requests pause and resume with the screen, and the
 * Glide memory cache and all progress listeners are cleared when the screen is destroyed.
 */
package com.welrovan.theme.store

import app.store.theme.DetailPagerAdapter
import app.store.theme.ThumbnailAdapter
import app.store.theme.WallpaperPreviewAdapter
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import model.WallpaperItem2
import com.bumptech.glide.Glide
import com.welrovan.theme.store.view.WallpaperDetailPositionBehavior
import com.welrovan.theme.store.view.WallpaperDetailScrollBehavior
import com.midelor.ToolbarActivity
import app.databinding2.ThemeDetailBindingBase
import app.freestyle.SpacingItemDecoration2
import androidx.databinding.DataBindingUtil
import app.progress.ProgressRegistry
import repository.WallpaperRepository
import app.launcher.ui.UiHandler
import app.launcher.ui.WallpaperDetailTouchListener
import app.launcher.ui.WallpaperPagerScrollListener
import androidx.recyclerview.widget.PagerSnapHelper
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * 壁纸详情滑动页
 */
class WallpaperDetailPagerActivity : ToolbarActivity() {
    lateinit var binding: ThemeDetailBindingBase
    lateinit var displayMetrics: DisplayMetrics
    /**
     * The passed item comes first, followed by the random picks; the preview adapter, the detail
     * bundles and the thumbnail adapter are all built from this one list.
     */
    lateinit var beans: ArrayList<WallpaperItem2>

    val allBeans: ArrayList<WallpaperItem2> = ArrayList()

    lateinit var wpHeaderPreviewAdapter: WallpaperPreviewAdapter
    lateinit var wpHeaderLayoutManager: LinearLayoutManager
    lateinit var scrollHelper: OrientationHelper

    lateinit var bottomDetailAdapter: DetailPagerAdapter

    val handler = UiHandler(Looper.getMainLooper())

    lateinit var wallpaperDetailScrollBehavior: WallpaperDetailScrollBehavior
    var pendingPosition = 0
    val useSmoothScroll = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.layout_wallpaper_new_detail_activity)

        // 获取传入的壁纸
        val item = intent.extras?.get("extra_bean")
        // Without an item there is nothing to show, and returning early keeps the rest of setup
        // from running.
        if (item == null) {
            finish()
            return
        }
        displayMetrics = resources.displayMetrics

        beans = ArrayList()
        // The cast throws ClassCastException if the extra is not a WallpaperItem2.
        beans.add(item as WallpaperItem2)

        val allList = WallpaperRepository.wallpapers
        if (allList.isNotEmpty()) {
            allBeans.addAll(allList)
        }

        if (allBeans.isNotEmpty()) {
            // A copy is shuffled so the order of allBeans is left untouched; with 5 stored
            // wallpapers 2 are added (3 pages in total), with 1 only that one is added, and with
            // none the passed item stands alone.
            val list = allBeans.toMutableList()
            Collections.shuffle(list)
            beans.addAll(list.subList(0, 2.coerceAtMost(allBeans.size)))
        }

        // 预览的Adapter
        wpHeaderPreviewAdapter = WallpaperPreviewAdapter(this, beans)
        wpHeaderPreviewAdapter.clickActivity = this // 设置点击监听器
        binding.recyclerView.adapter = wpHeaderPreviewAdapter

        wpHeaderLayoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.recyclerView.layoutManager = wpHeaderLayoutManager
        scrollHelper = OrientationHelper.createOrientationHelper(binding.recyclerView.layoutManager, RecyclerView.HORIZONTAL)
        // Each fling on the preview list settles on exactly one item.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        // This guard keeps the spacing decoration from being added a second time.
        if (binding.recyclerView.itemDecorationCount == 0) {
            val horizontalDecoration = SpacingItemDecoration2(0X0001)
            binding.recyclerView.addItemDecoration(horizontalDecoration)
        }
        binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        // The secondary pager only moves when selectPage sets its current item.
        binding.secondaryPager.isUserInputEnabled = false // 设置 ViewPager 不能滑动
        // 获取 RecyclerView 实例并设置 OverScrollMode
        val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER

        val thumbnailHeight = resources.getDimensionPixelOffset(R.dimen.thumbnail_container_height)
        val thumbnailPadding = resources.getDimensionPixelOffset(R.dimen.thumbnail_container_padding)
        val buttonMarginBottom = resources.getDimensionPixelOffset(R.dimen.action_button_margin_bottom)
        // Pushes the preview content down by the sum of three dimensions; if they resolve to 120,
        // 16 and 24 px, the top padding grows by 160 px.
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop + thumbnailHeight + thumbnailPadding + buttonMarginBottom,
            binding.recyclerView.paddingRight,
            binding.recyclerView.paddingBottom
        )

        // The behavior holds the pager only through a WeakReference, so it does not keep the pager
        // alive.
        wallpaperDetailScrollBehavior = WallpaperDetailScrollBehavior(this, null)
        wallpaperDetailScrollBehavior.viewPagerRef = WeakReference(binding.viewPager)
        // The new CoordinatorLayout params copy the existing ones, so only the behavior changes.
        val params = CoordinatorLayout.LayoutParams(binding.recyclerView.layoutParams)
        params.behavior = wallpaperDetailScrollBehavior
        binding.recyclerView.layoutParams = params

        val pagerParams = CoordinatorLayout.LayoutParams(binding.viewPager.layoutParams)
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.defaultDisplay.getSize(size)
        // The pager fills the screen height minus the thumbnail strip; for example, 2000 − 120 =
        // 1880 px.
        pagerParams.height = size.y - thumbnailHeight
        val behavior = WallpaperDetailPositionBehavior()
        pagerParams.behavior = behavior
        binding.viewPager.layoutParams = pagerParams

        // Each page receives its wallpaper under "wallpaper_data", so page i shows beans[i].
        val list = ArrayList<Bundle>()
        for (i in beans.indices) {
            val bundle = Bundle()
            bundle.putSerializable(
                "wallpaper_data",
                beans[i]
            )
            list.add(bundle)
        }
        bottomDetailAdapter = DetailPagerAdapter(this, list)
        binding.viewPager.adapter = bottomDetailAdapter
        binding.recyclerView.addOnScrollListener(WallpaperPagerScrollListener(this))

        // Keeps one neighbouring page on each side alive.
        binding.viewPager.setOffscreenPageLimit(1)
        binding.secondaryPager.setOffscreenPageLimit(1)

        // A swipe on the detail pager passes the new index to selectPage, which moves the
        // thumbnail pager to match.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = selectPage(position)
        })

        // 设置RecyclerView的触摸监听器
        binding.recyclerView.setOnTouchListener(WallpaperDetailTouchListener(this))

        val thumbnailAdapter = ThumbnailAdapter(this, beans)
        binding.secondaryPager.adapter = thumbnailAdapter
        thumbnailAdapter.listener = this
    }

    /**
     * Each pager is set only when its index differs, so the onPageSelected call raised by setting
     * viewPager returns without doing anything.
     */
    fun selectPage(position: Int) {
        if (position != binding.viewPager.currentItem) {
            // ViewPager2 throws IllegalStateException if the current item changes during a fake
            // drag, so the drag is ended first.
            if (binding.viewPager.isFakeDragging) {
                binding.viewPager.endFakeDrag()
            }
            binding.viewPager.currentItem = position
        }

        if (position != binding.secondaryPager.currentItem) {
            if (binding.secondaryPager.isFakeDragging) {
                binding.secondaryPager.endFakeDrag()
            }
            binding.secondaryPager.currentItem = position
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Glide.get(this@WallpaperDetailPagerActivity).clearMemory()
        // This empties the whole registry, not only listeners added by this screen.
        ProgressRegistry.listeners.clear()
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun onPause() {
        super.onPause()
        // Image loads stop while the screen is not visible, and onResume restarts them.
        Glide.with(this).pauseRequests()
    }

    override fun onResume() {
        super.onResume()
        Glide.with(this).resumeRequests()
    }
}
