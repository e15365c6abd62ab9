package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

/** The short card that stands for the suggested wallpapers section: a click opens the full list. */
public final class WallpaperRecommendSimpleSectionView extends SectionView {
    public WallpaperRecommendSimpleSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
