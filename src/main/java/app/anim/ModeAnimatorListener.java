/*
 * One animator listener class serves three different animations. The mode field, fixed at
 * construction, picks the behavior, and owner and view are cast to the types that mode uses. Any
 * callback a mode does not handle falls back to the empty defaults of AnimatorListenerAdapter.
 * Mode 1 uses onAnimationStart and onAnimationRepeat together to carry the progress arc's state
 * from one cycle to the next.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.WindowManager;

import app.receiver.DispatchReceiver;
import app.spinner.ArcState;
import app.spinner.CircularProgressDrawable;

import com.welrovan.os14.slidingmenu.lib.BlurConstraintLayoutWidget;

import services.ControlCenterService;

/**
 * Mode 0 finishes a BlurConstraintLayoutWidget fade, mode 1 drives a CircularProgressDrawable on repeat
 * and start, and mode 2 removes the control center panel from a WindowManager.
 */
public final class ModeAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Values 0, 1 and 2 have behavior; any other value reaches only the superclass calls.
     */
    public final int mode;
    /**
     * For mode 0 a BlurConstraintLayoutWidget, for mode 1 a CircularProgressDrawable, and for mode
     * 2 a DispatchReceiver whose target is a ControlCenterService.
     */
    public final Object owner;
    /**
     * For mode 0 the faded View, for mode 1 the ArcState, and for mode 2 the WindowManager holding
     * the panel.
     */
    public final Object view;

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (mode) {
            case 2:
                // Android calls onAnimationEnd after onAnimationCancel, so a cancelled animation
                // removes the panel twice. The second removeView throws for a view that is no
                // longer attached, and that exception is swallowed here and below.
                try {
                    ((WindowManager) view).removeView(((ControlCenterService) ((DispatchReceiver) owner).target).controlCenterPanel);
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animator);
                // A nonzero openState means the widget is open, so the view stays fully opaque. At
                // 0 the view is hidden and its alpha is set to 0, so it starts transparent when
                // shown again.
                if (((BlurConstraintLayoutWidget) owner).openState != 0) {
                    ((View) view).setAlpha(1.0f);
                    return;
                }
                ((View) view).setVisibility(View.GONE);
                ((View) view).setAlpha(0.0f);
                return;
            case 1:
            default:
                super.onAnimationEnd(animator);
                return;
            case 2:
                try {
                    ((WindowManager) view).removeView(((ControlCenterService) ((DispatchReceiver) owner).target).controlCenterPanel);
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (mode) {
            case 1:
                super.onAnimationRepeat(animator);
                CircularProgressDrawable progressDrawable = (CircularProgressDrawable) owner;
                ArcState arcState = (ArcState) view;
                // Applies the end of the cycle (interpolated time 1.0) to the arc, then records
                // the trims and rotation as the previous values for the following cycle.
                progressDrawable.applyTransformation(1.0f, arcState, true);
                arcState.previousStartTrim = arcState.startTrim;
                arcState.previousEndTrim = arcState.endTrim;
                arcState.previousRotation = arcState.rotation;
                // rotationOffset grows by 1 per repeat while restarting is false. Once restarting
                // is set, it is cleared and the animator restarts with a 1332 ms duration. That
                // restart runs onAnimationStart again, which resets rotationOffset to 0.
                if (!progressDrawable.restarting) {
                    progressDrawable.rotationOffset += 1.0f;
                    return;
                }
                progressDrawable.restarting = false;
                animator.cancel();
                animator.setDuration(1332L);
                animator.start();
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 1:
                super.onAnimationStart(animator);
                ((CircularProgressDrawable) owner).rotationOffset = 0.0f;
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    public ModeAnimatorListener(int mode, Object owner, Object view) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.view = view;
    }
}
