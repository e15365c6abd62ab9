package anim;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Runs through the given values in equal time slices; slice i moves from values[i] to values[i + 1]
 * with interpolators[i] (linear until set).
 */
public class MultiInterpolator implements Interpolator {
    public final float[] values;
    public final Interpolator[] interpolators;

    public MultiInterpolator(float... values) {
        this.values = values;
        interpolators = new Interpolator[Math.max(values.length - 1, 0)];
    }

    public void setInterpolator(Interpolator interpolator, int index) {
        interpolators[index] = interpolator;
    }

    @Override
    public float getInterpolation(float t) {
        int n = interpolators.length;
        if (n == 0) return values.length > 0 ? values[0] : 0f;
        float pos = Math.max(0f, Math.min(1f, t)) * n;
        int i = Math.min((int) pos, n - 1);
        Interpolator in = interpolators[i] != null ? interpolators[i] : new LinearInterpolator();
        return values[i] + (values[i + 1] - values[i]) * in.getInterpolation(pos - i);
    }
}
