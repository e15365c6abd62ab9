/*
 * Animation listener whose kind field chooses the behaviour. For kind 0, target is a
 * CleanToastView, and handler message 2 is queued 1500 ms after the animation ends or is
 * cancelled. For any other kind, target is a ControlCenterPanel, which is hidden when the
 * animation ends.
 */
package app.callbacks2;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.notificationtoolbar.CleanToastView;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {

    public final int kind;
    public final FrameLayout target;

    public VisibilityAnimatorListener(FrameLayout target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((CleanToastView) target).handler.sendEmptyMessageDelayed(2, 1500L);
                break;
            default:
                ControlCenterPanel controlCenterPanel = (ControlCenterPanel) target;
                // INVISIBLE, unlike GONE, keeps the panel's layout space.
                controlCenterPanel.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                ((CleanToastView) target).handler.sendEmptyMessageDelayed(2, 1500L);
                break;
            default:

        }

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
