package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/** The theme tab screen: its theme list and icon-pack pages, refreshed when a theme is installed or removed. */
public class ThemeTabActivity extends AppCompatActivity {
    /** True only while the pages refresh after an install or uninstall. */
    public boolean themeChanged;
    public TabView tabView;
    public MineIconPackView iconPackView;
    /** Whether the theme screens were opened from the launcher. */
    public static boolean inLauncher;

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
