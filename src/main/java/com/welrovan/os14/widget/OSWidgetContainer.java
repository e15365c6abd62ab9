/*
 * Keeps both colours in fields and rebuilds the gradient from the pair whenever either changes, so
 * the setters can be called in any order.
 */
package com.welrovan.os14.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Content box of an OSBasicWidget: a rounded background that runs from a start to an end colour. */
public class OSWidgetContainer extends FrameLayout {
    /**
     * Both colours start at 0, fully transparent, so setting only the start colour fades from it
     * to transparent.
     */
    private final GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, 0});
    private int startColor;
    private int endColor;

    public OSWidgetContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 20 dp in pixels; at density 3 the radius is 60 px.
        background.setCornerRadius(20 * getResources().getDisplayMetrics().density);
        setBackground(background);
    }

    public void setStartColor(int color) {
        startColor = color;
        background.setColors(new int[]{startColor, endColor});
    }

    public void setEndColor(int color) {
        endColor = color;
        background.setColors(new int[]{startColor, endColor});
    }
}
