package com.android.customization.picker.decorator;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

/** The icon decoration section of the customization picker. */
public final class IconDecoratorSectionView extends SectionView {
    public IconDecoratorSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
