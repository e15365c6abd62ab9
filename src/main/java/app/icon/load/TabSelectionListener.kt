/*
 * Switches the ViewPager page to match the selected tab, keyed by the tab's tag; unselecting or
 * reselecting a tab does nothing.
 */
package app.icon.load

import com.google.android.material.tabs.TabLayout
import com.galnerel.edit.studio.MainActivity
import java.util.Objects

// TabLayout监听
class TabSelectionListener(private val activity: MainActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        Objects.toString(tab.text)

        with(activity) {
            // Tags are compared by equality with the activity's names: logo goes to page 0,
            // background to 1 and global to 2; an unknown tag leaves the page unchanged.
            when (tab.tag) {
                logoTabName -> {
                    binding.viewPager.currentItem = 0
                }

                backgroundTabName -> {
                    binding.viewPager.currentItem = 1
                }

                globalTabName -> {
                    binding.viewPager.currentItem = 2
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
