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

    /** Shows page index (0: tabView, 1: iconPackView) and hides the other. */
    public void selectTab(int index) {
        if (tabView != null) tabView.setVisibility(index == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        if (iconPackView != null) iconPackView.setVisibility(index == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
