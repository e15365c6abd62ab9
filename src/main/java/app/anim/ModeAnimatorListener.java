package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.WindowManager;

import app.receiver.DispatchReceiver;

import com.welrovan.os14.slidingmenu.lib.BlurConstraintLayoutWidget;

import services.ControlCenterService;

/**
 * Mode 0 finishes a BlurConstraintLayoutWidget fade, mode 1 drives an ob.c_2 drawable on repeat
 * and start, and mode 2 removes the control center panel from a WindowManager.
 */
public final class ModeAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object owner;
    public final Object view;

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (mode) {
            // Cancel and end both remove the panel, so it is detached however the animation stops.
            // A failed removal, such as for a view no longer attached, is ignored.
            case 2:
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
                // A closed widget (openState 0) leaves the view gone (8 is View.GONE) and
                // transparent; otherwise it is left fully opaque.
                if (((BlurConstraintLayoutWidget) owner).openState != 0) {
                    ((View) view).setAlpha(1.0f);
                    return;
                }
                ((View) view).setVisibility(8);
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
                ob.c_2 progressDrawable = (ob.c_2) owner;
                ob.b_2 arcState = (ob.b_2) view;
                progressDrawable.a(1.0f, arcState, true);
                arcState.m = arcState.j;
                arcState.k = arcState.c;
                arcState.l = arcState.g;
                // f grows by 1 per repeat while b is false. Once b is set, it is cleared and the
                // animator restarts with a 1332 ms duration. That restart runs onAnimationStart
                // again, which resets f to 0.
                if (!progressDrawable.b) {
                    progressDrawable.f += 1.0f;
                    return;
                }
                progressDrawable.b = false;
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
                ((ob.c_2) owner).f = 0.0f;
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    public ModeAnimatorListener(int i, Object obj, Object obj2) {
        super();
        this.mode = i;
        this.owner = obj;
        this.view = obj2;
    }
}
