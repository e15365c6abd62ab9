package com.welrovan.os14.launcher.setting;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * Search bar background in the search bar colour (setColor changes it). The background style
 * picks the corners: 1 a rounded rectangle (a quarter of the height), 2 square corners, any other
 * a pill.
 */
public class SearchDrawable extends GradientDrawable {
    private final int style;
    public final int logo;

    public SearchDrawable(Context context, int style, int color, int logo) {
        this.style = style;
        this.logo = logo;
        setColor(color);
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        setCornerRadius(style == 2 ? 0 : r.height() / (style == 1 ? 4f : 2f));
    }
}
