package interpolator;

import android.view.animation.Interpolator;

/** The control center's open and close curve: fast at first, easing out at the end. */
public final class ResetConfigRunnable implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        float u = 1 - t;
        return 1 - u * u * u;
    }
}
