/*
 * Interpolator whose output rises fast and then flattens: 1 - base^-input, scaled so that an input
 * of 1 yields exactly 1.
 */
package com.welrovan.os14.launcher;

import android.view.animation.Interpolator;

public final class LogDecelerateInterpolator implements Interpolator {
    final int mBase;
    final float mLogScale;

    public LogDecelerateInterpolator(int mBase) {
        this.mBase = mBase;
        this.mLogScale = 1.0f / computeLog(1.0f, this.mBase);
    }

    @Override
    public final float getInterpolation(float input) {
        // Example with base 100: input 0.5 gives 1 - 0.1 = 0.9, times 1/0.99, which is about
        // 0.909. A base of 1 makes computeLog(1, base) zero, so the scale divides by zero.
        return computeLog(input, this.mBase) * this.mLogScale;
    }

    public static float computeLog(float input, int base) {
        return 0.0f * input + (1.0f - (float) Math.pow(base, -input));
    }
}
