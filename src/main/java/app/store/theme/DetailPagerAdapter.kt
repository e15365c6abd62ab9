/*
 * Supplies one WallpaperDetailFragment per page of a ViewPager2, using a copy of the given list in
 * which each entry must be a Bundle of fragment arguments.
 */
package app.store.theme

import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment

import androidx.viewpager2.adapter.FragmentStateAdapter
import app.store.WallpaperDetailFragment
import com.welrovan.theme.store.WallpaperDetailPagerActivity

import java.lang.ref.WeakReference

class DetailPagerAdapter(
    activity: WallpaperDetailPagerActivity,
    list: ArrayList<*>
) : FragmentStateAdapter(activity) {
    val fragments = SparseArray<WeakReference<Fragment?>?>()
    val argsList = ArrayList<Any?>()

    init {
        if (!list.isEmpty()) {
            argsList.addAll(list)
        }
    }

    override fun createFragment(position: Int): Fragment {
        val args = argsList[position] as Bundle
        val fragment: Fragment = WallpaperDetailFragment()
        fragment.arguments = args
        // Weak references keyed by position track the created pages without keeping discarded
        // fragments alive.
        fragments.put(position, WeakReference<Fragment?>(fragment))
        return fragment
    }

    override fun getItemCount(): Int {
        return argsList.size
    }
}
