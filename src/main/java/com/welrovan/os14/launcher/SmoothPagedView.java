package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

/** A paged view whose page snaps overshoot a little and settle back. */
public class SmoothPagedView extends PagedView {
    public SmoothPagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothPagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected Interpolator getScrollInterpolator() {
        return new OvershootInterpolator();
    }

    /** Overshoot by a tension of 1.3, then come back to the end value. */
    public static class OvershootInterpolator implements Interpolator {
        private static final float DEFAULT_TENSION = 1.3f;

        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * ((DEFAULT_TENSION + 1) * t + DEFAULT_TENSION) + 1.0f;
        }
    }
}
