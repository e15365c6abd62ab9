package com.welrovan.os14.launcher.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;

/** Colours of the current theme. */
public final class ThemeUtil {
    /** The part of an icon that the theme's mask leaves out; emptied when the theme changes. */
    public static final Rect maskOutRect = new Rect();
    /** The applied theme adapts icon colours to the wallpaper. */
    public boolean isIconColorAdapterTheme;

    private static int attrColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    /** The theme's accent colour (colorAccent). */
    public static int getColorAttr(Context context) {
        return attrColor(context, android.R.attr.colorAccent);
    }

    public static int getColorPrimary(Context context) {
        return attrColor(context, android.R.attr.colorPrimary);
    }

    /** The colour setting icons are tinted with: the theme's primary colour. */
    public static int getIconColorPrimary(Context context) {
        return getColorPrimary(context);
    }

    private ThemeUtil() {
    }
}
