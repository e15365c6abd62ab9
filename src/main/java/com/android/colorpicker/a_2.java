package com.android.colorpicker;

import android.graphics.drawable.GradientDrawable;

/** Rounded swatch background: corner radius in px and fill colour. */
public final class a_2 extends GradientDrawable {
    public a_2(int cornerRadius, int color) {
        setCornerRadius(cornerRadius);
        setColor(color);
    }
}
