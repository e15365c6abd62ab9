/*
 * Holds a BlurDrawable, blur radius and size, a screen-location buffer and screenY, and keeps a
 * BlurViewScrollListener on the view tree observer only between attach and detach.
 */
package com.midelor.blur.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import launcher.blur.BlurDrawable;
import launcher.blur.BlurViewScrollListener;

/** A view whose background is a BlurDrawable that redraws when the view moves on screen. */
public class BlurView extends View {
    public BlurDrawable blurDrawable;
    public int blurRadius;
    public int blurSize;
    /**
     * Two-element buffer, the shape getLocationOnScreen fills with x and y.
     */
    public final int[] location = new int[2];
    public float screenY;
    /**
     * A single instance per view, so the same object that is added on attach is removed on detach.
     */
    private final BlurViewScrollListener scrollListener = new BlurViewScrollListener(this);

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach, when the observer obtained is the attached window's.
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Taken off before super's detach so scroll changes stop reaching this view once it leaves
        // the window.
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }
}
