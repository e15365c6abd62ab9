package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.welrovan.controlcenter.ControlCenterPanel;

/**
 * The app's merged animator listener (filed under this package by the shrinker): kind picks the
 * caller, target is the object that started the animation. Kind 5: the control center panel's
 * current animator has ended, so the panel holds none.
 */
public final class d_2 extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 5: {
                ControlCenterPanel panel = (ControlCenterPanel) target;
                // startAnimator may already hold a newer animator; only this one is let go.
                if (panel.currentAnimator == animator) {
                    panel.currentAnimator = null;
                }
                return;
            }
            default:
                throw new UnsupportedOperationException("d_2 kind " + kind);
        }
    }
}
