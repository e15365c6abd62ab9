/*
 * A ViewPager adapter with two kinds, picked by constructor. Kind 0 adds and removes views from a
 * ready-made list. Kind 1 uses the fragment's tabViews as a cache: its size sets the page count,
 * and a null slot is built on first instantiation and stored back. Later visits reuse the stored
 * view, so only the first visit to a tab pays for building it.
 */
package app.launcher.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.store.MineFragment
import com.welrovan.theme.R
import com.welrovan.theme.store.MineIconPackView
import com.welrovan.theme.store.MineWallpaperView
import com.welrovan.theme.store.TabView
import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView

/**
 * Kind 0 pages through a fixed list of views; kind 1 builds the tabs of the mine screen lazily.
 */
class StorePagerAdapter private constructor(val kind: Int, val data: Any) : PagerAdapter() {
    constructor(views: ArrayList<View>) : this(0, views)
    constructor(fragment: MineFragment) : this(1, fragment)

    override fun getCount(): Int {
        return when (kind) {
            0 -> (data as ArrayList<*>).size

            else -> (data as MineFragment).tabViews.size
        }
    }

    /**
     * instantiateItem returns the view itself as the page object, so a page matches its view by
     * identity in kind 0 and by equals in kind 1.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return when (kind) {
            0 -> view === obj
            else -> view == obj
        }
    }

    override fun instantiateItem(viewGroup: ViewGroup, i: Int): Any {
        when (kind) {
            0 -> {
                val views = data as ArrayList<*>
                viewGroup.addView(views[i] as View)
                return views[i] as View
            }

            else -> {
                val fragment = data as MineFragment
                // The cast is nullable, so a null slot marks a tab that has not been built yet.
                var view = fragment.tabViews[i] as View?
                if (view == null) {
                    // Tab order is fixed: 0 is the theme tab, 1 the wallpaper view, 2 the
                    // wallpaper list, and any higher index an icon pack view.
                    if (i == 0) {
                        val tabView = LayoutInflater.from(fragment.context).inflate(R.layout.theme_mine_tab_view_layout, viewGroup, false) as TabView
                        view = tabView
                        tabView.setApply(fragment.themeName)
                        tabView.initViews(null)
                        tabView.setupLayout()
                    } else if (i == 1) {
                        val mineWallpaperView = MineWallpaperView(fragment.requireContext(), null)
                        view = mineWallpaperView
                        mineWallpaperView.initViews(null)
                    } else if (i == 2) {
                        view = LayoutInflater.from(fragment.context).inflate(R.layout.mine_wallpaper_list, viewGroup, false)
                        val mineWallpaperRecyclerView = view.findViewById<MineWallpaperRecyclerView>(R.id.recyclerview)
                        // The fragment keeps the list's recycler even when the lookup finds none;
                        // in that case it stores null and the setup calls are skipped.
                        fragment.wallpaperRecycler = mineWallpaperRecyclerView
                        if (mineWallpaperRecyclerView != null) {
                            mineWallpaperRecyclerView.setAddDiy(true)
                            mineWallpaperRecyclerView.setAddPicMotion(true)
                            mineWallpaperRecyclerView.setAddVideo(true)
                            mineWallpaperRecyclerView.setType(0)
                        }
                    } else {
                        val mineIconPackView = MineIconPackView(fragment.requireContext())
                        view = mineIconPackView
                        mineIconPackView.setApply(fragment.themeName)
                        mineIconPackView.initViews(null)
                    }
                    fragment.tabViews[i] = view
                }
                viewGroup.addView(view)
                return view!!
            }
        }
    }

    /**
     * Only the view is detached; the list and tabViews keep it, so the next instantiateItem for
     * that position adds the same view again.
     */
    override fun destroyItem(viewGroup: ViewGroup, i: Int, `object`: Any) {
        when (kind) {
            0 -> {
                viewGroup.removeView((data as ArrayList<*>)[i] as View)
                return
            }

            else -> {
                viewGroup.removeView((data as MineFragment).tabViews[i] as View)
                return
            }
        }
    }
}
