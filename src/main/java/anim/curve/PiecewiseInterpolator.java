/*
 * Maps an input fraction to an output through the knots in xValues and yValues. Inputs at or
 * beyond 0 and 1 are clamped. Otherwise a binary search over xValues finds the two knots around
 * the input, and the fraction between them goes to Helpers for the result.
 */
package anim.curve;

import android.view.animation.Interpolator;

import util.Helpers;

public final class PiecewiseInterpolator implements Interpolator {
    public float[] xValues;
    public float[] yValues;

    @Override
    public final float getInterpolation(float input) {
        if (input <= 0.0f) {
            return 0.0f;
        }
        if (input >= 1.0f) {
            return 1.0f;
        }
        float[] xs = this.xValues;
        int hi = xs.length - 1;
        int lo = 0;
        // Halves the range until lo and hi are adjacent. This relies on xValues being in ascending
        // order. For example, with xs {0, 0.5, 1} and input 0.7, the loop ends with lo 1 and hi 2.
        while (hi - lo > 1) {
            int mid = (lo + hi) / 2;
            if (input < xs[mid]) {
                hi = mid;
            } else {
                lo = mid;
            }
        }
        float xHi = xs[hi];
        float xLo = xs[lo];
        float dx = xHi - xLo;
        float[] ys = this.yValues;
        // Two equal knots would make the division below by zero, so the lower knot's y is returned
        // instead.
        if (dx == 0.0f) {
            return ys[lo];
        }
        float yLo = ys[lo];
        return Helpers.INSTANCE.scaleOffset(ys[hi], yLo, (input - xLo) / dx, yLo);
    }
}
