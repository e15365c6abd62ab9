package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.welrovan.controlcenter.ControlCenterPanel;

/**
 * The app's merged animator listener (filed under this package by the shrinker): kind picks the
 * caller, target is the object that started the animation. Kind 5: the control center panel's
 * current animator has ended, so the panel holds none. Kind 3: a scrubber's bubble has faded out.
 * Kind 8: the hint dialog's countdown has played out.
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
            case 3: // the bubble stays hidden until setBubbleVisible(true) shows it again
                ((app.view.ScrubberSeekListener) target).scrubber.scrubberIndicator.setVisibility(android.view.View.INVISIBLE);
                return;
            case 8: { // the dialog runs its action (the reward ad) unless it was closed meanwhile
                app.launcher.ui.HintDialog dialog = (app.launcher.ui.HintDialog) target;
                if (dialog.isShowing() && dialog.clickListener != null) {
                    dialog.clickListener.onClick(dialog.countdownView);
                }
                return;
            }
            default:
                throw new UnsupportedOperationException("d_2 kind " + kind);
        }
    }
}
