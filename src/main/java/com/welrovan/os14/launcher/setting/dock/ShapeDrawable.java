package com.welrovan.os14.launcher.setting.dock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * Dock background in the dock colour and alpha. Shape 0 is a rectangle, 1 a rounded rectangle,
 * any other rounds its ends fully. On the desktop, unless navigation is enabled, it stops above the
 * navigation bar height; in the settings preview it fills its bounds.
 */
public class ShapeDrawable extends GradientDrawable {
    private final int shape;
    private final boolean navigationEnable;
    private boolean isSetting = true;
    private int navHeight;
    private float radius = -1;

    public ShapeDrawable(Context context, int shape, int color, int alpha, boolean navigationEnable) {
        this.shape = shape;
        this.navigationEnable = navigationEnable;
        setColor(color);
        setAlpha(alpha);
    }

    public void setIsSetting(boolean isSetting) {
        this.isSetting = isSetting;
        invalidateSelf();
    }

    public void setNavHeight(int navHeight) {
        this.navHeight = navHeight;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = new Rect(getBounds());
        int cut = isSetting || navigationEnable ? 0 : navHeight;
        super.setBounds(b.left, b.top, b.right, b.bottom - cut);
        float r = shape == 0 ? 0 : Math.min(b.width(), b.height() - cut) / (shape == 1 ? 4f : 2f);
        // Set only on change: setCornerRadius invalidates, which would draw again.
        if (r != radius) setCornerRadius(radius = r);
        super.draw(canvas);
        super.setBounds(b);
    }
}
