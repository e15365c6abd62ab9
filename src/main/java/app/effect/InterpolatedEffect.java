package app.effect;

import android.view.animation.Interpolator;

/** An effect that eases in and out through its two interpolators, scaled by its params. */
public final class InterpolatedEffect extends Effect {
    public EffectParams params;
    public Interpolator easeInInterpolator;
    public Interpolator easeOutInterpolator;
}
