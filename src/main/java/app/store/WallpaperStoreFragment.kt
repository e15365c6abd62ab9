/*
 * Builds the tabbed wallpaper store screen: it links the tab strip to the pager, then fills the
 * pages in one of two ways depending on isStoreActivity. In the store activity it shows only a
 * live wallpaper feed page, and onStart refreshes that page each time. Otherwise it adds a
 * featured wallpaper grid and a category page, then starts a background cache load whose callback
 * goes through MultiTypeBridge. sortWallpapers later hands a reordered copy of the items to that
 * grid.
 */
package app.store

import com.welrovan.os14.launcher.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.TabPagerBindingBase
import app.listener.ClickRouter
import app.bridge.MultiTypeBridge
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.liveeffectlib.category.CategoryRecycleView
import com.liveeffectlib.wallpaper.WallpaperRecyclerView
import com.liveeffectlib.wallpaper.WallpaperItem
import app.launcher.ui.RippleCompleteListener
import live.wallpaper.ui.ViewPagerAdapter
import live.wallpaper.ui.WallpaperCacheLoader
import java.util.ArrayList

class WallpaperStoreFragment : SimpleStoreFragment() {
  
  /**
   * This is assigned in onCreateView, so reading it any earlier throws.
   */
  lateinit var binding: TabPagerBindingBase
  lateinit var mViewPageAdapter: ViewPagerAdapter
  var wallpaperRecycler: WallpaperRecyclerView? = null
  var categoryView: CategoryRecycleView? = null
  @JvmField val pendingItems = ArrayList<WallpaperItem>()
  val loadedItems = ArrayList<WallpaperItem>()
  var feedView: LiveWallpaperFeedView? = null
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = DataBindingUtil.inflate<TabPagerBindingBase>(inflater, R.layout.live_wallpaper_tab_activity, container, false).also {
    binding = it
    mViewPageAdapter = ViewPagerAdapter()
    binding.viewPager.adapter = mViewPageAdapter
    binding.tabView.setViewPager(binding.viewPager)
    if (isStoreActivity) {
      feedView = LiveWallpaperFeedView(requireContext(), null)
      mViewPageAdapter.addPage(feedView!!)
      // The tab index is 2 and the listener uses mode 1, which TabSelectListener maps to page 2.
      binding.tabView.addTab(2, getString(R.string.store_live_feed_title), TabSelectListener(this, 1))
      binding.viewPager.currentItem = 2
      binding.tabView.setCurrentTab(2)
    } else {
      val wallpaperPage = LayoutInflater.from(requireContext()).inflate(R.layout.wallpaper_recycle_view, null)
      // The !! throws if the inflated layout has no view with this id.
      val recycler = wallpaperPage.findViewById<WallpaperRecyclerView>(R.id.wallpaper_recycle_view)!!
      recycler.setAddDiy(false)
      recycler.setAddPicMotion(false)
      recycler.setAddPicMotion(false)
      wallpaperRecycler = recycler
      // If the root of the inflated layout is not a CategoryRecycleView, as? gives null, and that
      // null is passed to addPage below.
      categoryView = LayoutInflater.from(requireContext()).inflate(R.layout.category_recycle_view, null) as? CategoryRecycleView
      mViewPageAdapter.addPage(wallpaperPage)
      mViewPageAdapter.addPage(categoryView)
      // The callback is set inside apply, so it is in place before execute starts the load.
      WallpaperCacheLoader(requireContext()).apply {
        this.callback = MultiTypeBridge(this@WallpaperStoreFragment, 17)
      }.execute()
      binding.viewPager.currentItem = 0
      binding.tabView.addTab(0, getString(R.string.featured), TabSelectListener(this, 0))
      // The Categories tab uses an inline listener because TabSelectListener only selects page 0
      // or page 2.
      binding.tabView.addTab(1, getString(R.string.categories), RippleCompleteListener { binding.viewPager.currentItem = 1 })
      binding.tabView.setCurrentTab(0)
    }
    // This runs after every page has been added, so the pager sees the final page count.
    mViewPageAdapter.notifyDataSetChanged()
    // In the store activity the image button is hidden, but its click listener is still set on the
    // next line.
    if (isStoreActivity) {
      binding.imageView.visibility = View.GONE
    }
    binding.imageView.setOnClickListener(ClickRouter(this, 11))
  }.root
  
  // mode 1 shuffles the items, mode 2 sorts them
  fun sortWallpapers(mode: Int, items: ArrayList<WallpaperItem>) {
    // This copies the list, so the caller's list is never reordered. Any mode other than 1 or 2
    // keeps the original order. In the store activity wallpaperRecycler is null, so nothing is
    // shown.
    val list = ArrayList(items)
    when (mode) {
      1 -> list.shuffle()
      2 -> list.sortWith(androidx.coordinatorlayout.widget.g_2(10))
    }
    wallpaperRecycler?.setWallpaperItems(list)
  }
  
  override fun onStart() {
    super.onStart()
    // feedView is set only in the store activity branch, so refresh runs only there.
    feedView?.refresh()
  }
}
