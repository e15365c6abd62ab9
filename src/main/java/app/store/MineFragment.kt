/*
 * Hosts a four-tab store page: onCreateView inflates the layout, adds four titled tabs wired to
 * click listeners, links the tab strip to a pager and picks the starting tab from the arguments. A
 * broadcast receiver is registered in onCreate and unregistered in onDestroy, so it spans the
 * fragment's whole life rather than its visible time. tabViews is a four-slot list indexed by tab
 * position, and onActivityResult, onResume and onStart reach into it by index, checking each
 * slot's type or nullness before use. onResume compares the current theme name with the one cached
 * at creation and passes any change to slots 0 and 3.
 */
package app.store

import com.welrovan.os14.launcher.R

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import compat.ReceiverCompat
import androidx.databinding.DataBindingUtil
import app.databinding2.SwitchSettingsBindingBase
import app.launcher.ui.StorePagerAdapter
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.MineIconPackView
import com.welrovan.theme.store.MineWallpaperView
import com.welrovan.theme.store.TabView
import com.welrovan.theme.store.fragment.MineDataReceiver
import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView

class MineFragment : SimpleStoreFragment() {
    lateinit var binding: SwitchSettingsBindingBase
    lateinit var themeName: String
    /**
     * Slot i belongs to tab i; onCreateView seeds four null entries so that lookups by index up to
     * 3 stay in range.
     */
    val tabViews = ArrayList<View?>()
    var wallpaperRecycler: MineWallpaperRecyclerView? = null
    var receiver: MineDataReceiver? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded only when slot 1 exists and holds a MineWallpaperView; in any
        // other case it is dropped after the superclass call.
        if (tabViews.size > 1 && tabViews[1] is MineWallpaperView) {
            val view = tabViews[1] as MineWallpaperView
            view.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cached so that onResume can tell whether the theme changed while the fragment was in the
        // background.
        themeName = ThemeUtils.getThemeName(context)
        receiver = MineDataReceiver(this)
        // A failed registration is logged and swallowed so the fragment still opens; the
        // unregister in onDestroy runs inside runCatching, which absorbs the error for a receiver
        // that was never registered.
        try {
            val filter = IntentFilter()
            filter.addAction("action_mine_data_change")
            filter.addAction("action_favorite_data_change")
            ReceiverCompat.registerReceiver(
                requireContext(),
                receiver,
                filter,
                4
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.theme_tab_activity, container, false)
        binding.tabView.addTab(0, getString(R.string.store_mine_theme), StoreTabClickListener(this, 0))
        binding.tabView.addTab(1, getString(R.string.store_type_wallpaper), StoreTabClickAction(this, 0))
        binding.tabView.addTab(2, getString(R.string.store_type_wpaper), StoreTabClickListener(this, 1))
        binding.tabView.addTab(3, getString(R.string.icon_pack), StoreTabClickAction(this, 1))
        binding.secondImageView.visibility = View.GONE
        binding.firstImageView.visibility = View.GONE
        tabViews.add(null)
        tabViews.add(null)
        tabViews.add(null)
        tabViews.add(null)
        var current = 0
        // Only an argument value of 3 changes the start tab; a missing bundle, a missing key or
        // any other value keeps tab 0.
        if ((arguments?.getInt("EXTRA_CURRENT_THEME", 0) ?: 0) == 3) {
            current = 3
        }
        binding.tabView.setCurrentTab(current)
        binding.tabView.setViewPager(binding.pager)
        binding.pager.adapter = StorePagerAdapter(this)
        binding.pager.addOnPageChangeListener(StorePageChangeListener(this))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            receiver?.let {
                requireContext().unregisterReceiver(it)
            }
        }
    }

    /**
     * Moves the pager with animation and sets the tab highlight in the same call, so callers need
     * only this one method to switch tabs.
     */
    fun selectTab(position: Int) {
        binding.pager.setCurrentItem(position, true)
        binding.tabView.setCurrentTab(position)
    }

    override fun onResume() {
        super.onResume()
        val newThemeName = ThemeUtils.getThemeName(context)
        // Work happens only when the name differs; slots 0 and 3 get the new name, and a slot that
        // is still null is skipped.
        if (themeName != newThemeName) {
            themeName = newThemeName
            if (tabViews.size > 0 && tabViews[0] != null) {
                (tabViews[0] as TabView).setApply(themeName)
            }
            if (tabViews.size > 3 && tabViews[3] != null) {
                (tabViews[3] as MineIconPackView).setApply(themeName)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each TabView slot lays itself out again on every start; null slots fail the type check
        // and are passed over.
        for (view in tabViews) {
            if (view is TabView) {
                view.setupLayout()
            }
        }
    }

}
