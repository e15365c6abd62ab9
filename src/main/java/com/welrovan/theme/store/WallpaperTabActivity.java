package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/** The wallpaper tab screen: its category and latest pages, refreshed when online wallpapers change. */
public class WallpaperTabActivity extends AppCompatActivity {
    /** True only while both pages refresh. */
    public boolean refreshing;
    public WallpaperCategoryView categoryView;
    public WallpaperLatestView latestView;
}
