package anim;

import android.view.animation.Interpolator;

/** One breath: fades in until peak, stays full until hold, then fades out by the end. */
public class BreathCurve implements Interpolator {
    public final float peak;
    public final float hold;

    public BreathCurve(float peak, float hold) {
        this.peak = peak;
        this.hold = hold;
    }

    @Override
    public float getInterpolation(float t) {
        if (t < peak) return t / peak;
        if (t <= hold) return 1f;
        return Math.max(0f, (1f - t) / (1f - hold));
    }
}
