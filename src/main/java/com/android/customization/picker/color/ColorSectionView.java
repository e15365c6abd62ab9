package com.android.customization.picker.color;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

/** The colour section of the customization picker. */
public final class ColorSectionView extends SectionView {
    public ColorSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
