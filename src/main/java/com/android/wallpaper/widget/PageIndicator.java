/*
 * Shows one dot per page and fades every dot but the current one. setMarkersCount rebuilds the
 * dots and then reapplies the remembered page, so it and setLocation may be called in either
 * order.
 */
package com.android.wallpaper.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of page dots; the dot of the current page is opaque, the others faded.
 */
public class PageIndicator extends LinearLayout {
    /**
     * Rounded page index last given to setLocation, kept so rebuilt dots keep the highlight.
     */
    private int current;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setMarkersCount(int count) {
        removeAllViews();
        // Dots are 6dp across: at density 2.0 that is 12px, with 6px of margin on each side.
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(0xFF808080);
            dot.setBackground(d);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        // A single page needs no indicator.
        setVisibility(count > 1 ? VISIBLE : INVISIBLE);
        setLocation(current);
    }

    public void setLocation(float location) {
        // Rounding picks the nearest page: 1.4 gives 1, 1.6 gives 2. An index past the last dot
        // highlights none.
        current = Math.round(location);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == current ? 1f : 0.3f);
        }
    }
}
