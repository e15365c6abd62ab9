/*
 * Holds a BlurDrawable, a screen-location buffer and screenY, and keeps a BlurLayoutScrollListener
 * registered with the view tree observer only while attached to a window, so scroll changes reach
 * it during that time.
 */
package com.midelor.blur.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import launcher.blur.BlurDrawable;
import launcher.blur.BlurLayoutScrollListener;

/** A ConstraintLayout whose BlurDrawable background redraws when the layout moves on screen. */
public class BlurConstraintLayout extends ConstraintLayout {
    public BlurDrawable blurDrawable;
    /**
     * Two-element buffer, the shape getLocationOnScreen fills with x and y.
     */
    public final int[] location = new int[2];
    public int screenY;
    /**
     * One listener instance per layout, so the removal on detach matches the one added on attach.
     */
    private final BlurLayoutScrollListener scrollListener = new BlurLayoutScrollListener(this);

    public BlurConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach, when getViewTreeObserver returns the window's observer.
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before the super call so the listener stops firing and is not left on the
        // window's observer after detach.
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }
}
