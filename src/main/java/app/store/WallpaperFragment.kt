/*
 * Builds a wallpaper store page whose pages depend on isStoreActivity: either a single feed page
 * with its tab at index 2, or a latest page and a category page at tabs 0 and 1. The pager, the
 * tab strip and currentPosition are kept in step through onPageSelected, and selectPage moves the
 * pager only when the page differs. A broadcast receiver is registered in onStart and unregistered
 * in onStop, and the feed is refreshed on every start. The shared testMode flag is loaded from
 * preferences in onCreate and shown on a switch only when the package name ends in .test.
 */
package app.store

import compat.ReceiverCompat
import com.welrovan.os14.launcher.R

import android.content.IntentFilter
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.callbacks.CallbackDispatcher
import app.databinding2.SwitchTabBindingBase
import app.launcher.ui.StorePagerAdapter
import app.theme2.CheckedChangeHandler
import repository.WallpaperRepository
import com.welrovan.theme.store.WallpaperCategoryView
import com.welrovan.theme.store.WallpaperLatestView
import com.welrovan.theme.store.config.WpaperConfigService
import com.welrovan.theme.store.fragment.WallpaperBroadcastReceiver
import com.welrovan.theme.store.view.WallpaperFeedView

class WallpaperFragment : SimpleStoreFragment(), ViewPager.OnPageChangeListener {
    lateinit var binding: SwitchTabBindingBase
    /**
     * Holds only the pages that were actually built, in tab order; it is cleared on each
     * onCreateView so a recreated view adds no duplicates.
     */
    val pageViews = ArrayList<View>()

    var latestView: WallpaperLatestView? = null
    var feedView: WallpaperFeedView? = null
    var categoryView: WallpaperCategoryView? = null
    lateinit var receiver: WallpaperBroadcastReceiver
    /**
     * Index of the selected page; set in onCreateView and updated afterwards by onPageSelected.
     */
    var currentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sp = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // testMode lives in the companion object, so every instance shares the value read here.
        testMode = sp.getBoolean("wallpaper_test_mode", false)
        WallpaperRepository.init()
        activity?.window?.setBackgroundDrawable(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.play_wallpaper_activity, container, false)
        pageViews.clear()
        if (isStoreActivity) {
            feedView = WallpaperFeedView(requireContext(), null).apply { initViews(null) }
        } else {
            latestView = WallpaperLatestView(requireContext(), null)
            categoryView = WallpaperCategoryView(requireContext()).apply { initViews(null) }
        }
        if (isStoreActivity) {
            feedView?.let {
                pageViews.add(it)
                binding.tabView.addTab(2, getString(R.string.store_wallpaper_tab_category), StoreTabReceiver(this, 0))
            }
            currentPosition = 2
        } else {
            currentPosition = 0
            latestView?.let {
                pageViews.add(it)
                binding.tabView.addTab(0, getString(R.string.store_wallpaper_tab_category), StoreTabReceiver(this, 1))
            }
            categoryView?.let {
                pageViews.add(it)
                binding.tabView.addTab(1, getString(R.string.store_wallpaper_tag), CallbackDispatcher(this, 12))
            }
        }
        // The adapter receives exactly the views in pageViews: one in store mode, two otherwise.
        binding.viewPager.adapter = StorePagerAdapter(pageViews)
        binding.viewPager.currentItem = currentPosition
        binding.tabView.setCurrentTab(currentPosition)
        binding.viewPager.addOnPageChangeListener(this)
        binding.tabView.setViewPager(binding.viewPager)

        WpaperConfigService.loadConfig(requireContext())

        // Test builds show the test-mode switch
        val isTestMode = requireContext().packageName.endsWith(".test", false)
        if (isTestMode) {
            binding.switchView.visibility = View.VISIBLE
            binding.switchView.isChecked = testMode
            binding.switchView.setOnCheckedChangeListener(CheckedChangeHandler(this, 2))

        } else {
            binding.switchView.visibility = View.GONE
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // latestView is released, and feedView's loads are cancelled; a page that was not built is
        // null and nothing happens.
        latestView?.release()
        feedView?.onDestroy()
    }

    /**
     * No call is made when the page is already selected; for a new page, the pager's change
     * callback then updates currentPosition and the tab.
     */
    fun selectPage(page: Int) {
        if (currentPosition != page) {
            binding.viewPager.currentItem = page
        }
    }

    override fun onStart() {
        super.onStart()
        latestView?.setupLayout()
        // A new receiver is built on each start to pair with the unregister in onStop, so each
        // start and stop cycle owns one instance.
        receiver = WallpaperBroadcastReceiver(this)
        val filter = IntentFilter()
        filter.addAction("com.welrovan.themeaction_uninstalled_theme")
        filter.addAction("com.welrovan.themeaction_installed_theme")
        filter.addAction("com.welrovan.theme_WALLPAPER_ONLINE_ACTION")
        // A failed registration is only logged, and the feed refresh below still runs.
        try {
            ReceiverCompat.registerReceiver(requireContext(), receiver, filter, 4)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The feed also reads a catalogue that came before the receiver was there (cached by an earlier start, or
        // downloaded meanwhile: its broadcast found no receiver).
        feedView?.refresh()
    }

    override fun onStop() {
        super.onStop()
        // If registration in onStart failed, the unregister throws here and is caught and logged.
        try {
            requireContext().unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Keeps currentPosition and the tab highlight on the page the user swiped or was moved to.
     */
    override fun onPageSelected(position: Int) {
        currentPosition = position
        binding.tabView.setCurrentTab(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    companion object {
        @JvmField
        var testMode = false;
    }

}
