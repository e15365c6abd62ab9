package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/** The wallpaper tab screen: its category and latest pages, refreshed when online wallpapers change. */
public class WallpaperTabActivity extends AppCompatActivity {
    /** True only while both pages refresh. */
    public boolean refreshing;
    public WallpaperCategoryView categoryView;
    public WallpaperLatestView latestView;

    /** Shows page index (0: categoryView, 1: latestView) and hides the other. */
    public void selectTab(int index) {
        if (categoryView != null) categoryView.setVisibility(index == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        if (latestView != null) latestView.setVisibility(index == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
