package fab;

import android.animation.TimeInterpolator;

import anim.AnimatorHolder;

/** The floating menu button's icon turn: from and to rotation, its interpolator and the holder of its animator. */
public final class IconAnimation {
    public AnimatorHolder animatorHolder;
    public float fromRotation;
    public float toRotation;
    public TimeInterpolator interpolator;
}
