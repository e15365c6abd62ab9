package com.android.customization.picker.mask;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

/** The icon mask section of the customization picker. */
public final class IconMaskSectionView extends SectionView {
    public IconMaskSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
