package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/** The wallpaper tab screen: its category and latest pages, refreshed when online wallpapers change. */
public class WallpaperTabActivity extends AppCompatActivity {
    /** True only while both pages refresh. */
    public boolean refreshing;
    public WallpaperCategoryView categoryView;
    public WallpaperLatestView latestView;

    /** The tab bar and pager, when shown; selectTab moves both. */
    public ThemeTab tabBar;
    public androidx.viewpager.widget.ViewPager viewPager;

    public final void selectTab(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
            tabBar.setCurrentTab(index);
        }
    }
}
