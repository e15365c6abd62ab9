/*
 * Keeps the TabLayout in step with a ViewPager: when a page is selected, the tab at the same index
 * is selected, and scroll callbacks are ignored.
 */
package app.icon.load;

import com.google.android.material.tabs.TabLayout;
import com.galnerel.edit.studio.MainActivity;

import app.binding.ActivityMainBinding;
import androidx.viewpager.widget.ViewPager;

public final class TabPageListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        MainActivity activity = this.activity;

        ActivityMainBinding binding = activity.getBinding();
        // Page and tab indices are taken to match one to one; getTabAt returns null for an index
        // that has no tab.
        TabLayout.Tab tab = (this.activity.getBinding().tabLayout).getTabAt(position);

        (binding.tabLayout).selectTab(tab);
    }

    public TabPageListener(MainActivity activity) {
        this.activity = activity;
    }


}
