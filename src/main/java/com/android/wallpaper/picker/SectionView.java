/*
 * Base for picker section views: a LinearLayout with a settable title. When the card-theme
 * resource flag is on, it gets a rounded, opaque white MaterialShapeDrawable background after
 * inflation. setViewListener does nothing here, so subclasses that need a listener must override
 * it.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import customization.SectionViewListener;

import com.android.wallpaper.R;
import com.google.android.material.shape.MaterialShapeDrawable;

public abstract class SectionView extends LinearLayout {

    public String title;

    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // When the flag is false, the background from the layout stays as it is.
        if (getContext().getResources().getBoolean(R.bool.apply_card_theme_enabled)) {
            MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
            materialShapeDrawable.setCornerSize(getResources().getDimension(R.dimen.card_theme_corner_size));
            // The color int -1 is 0xFFFFFFFF, which is opaque white.
            materialShapeDrawable.setFillColor(ColorStateList.valueOf(-1));
            setBackground(materialShapeDrawable);
        }
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setViewListener(SectionViewListener sectionViewListener) {
    }
}
