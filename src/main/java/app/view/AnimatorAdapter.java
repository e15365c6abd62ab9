/*
 * Animator listener whose reaction is selected by the kind given at construction. Kind 0 finishes
 * the scrubber bubble's show animation. Kind 2 hides an image selector's progress view. Kind 3
 * drives a HideAnimation: on start it makes the view visible on a hardware layer and marks it
 * running, on end it hides the view and drops the layer. Kind 4 and any kind above it clear a
 * BottomTabView's current animator when the animation ends. Kind 4 alone also clears it on cancel.
 * Cancels for other kinds fall through to the no-op base class.
 */
package app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import animation.HideAnimation;

import com.gallery.imageselector.ImageSelectorActivity;
import com.welrovan.os14.notificationtoolbar.OverlayService;
import com.parallax.compat.views.BottomTabView;

public final class AnimatorAdapter extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public AnimatorAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                {
                    // The show animation is over, so bubbleShown is cleared. If the finger has
                    // already lifted, setBubbleVisible(false) skipped hiding while bubbleShown was
                    // true, so the hide has to happen here instead.
                    ScrubberSeekListener listener = (ScrubberSeekListener) target;
                    listener.bubbleShown = false;
                    if (!listener.touching) {
                        listener.hideBubble();
                    }
                    return;
                }
            case 1:
                {
                    super.onAnimationEnd(animator);
                    OverlayService service = OverlayService.instance;
                    if (service != null) {
                        // Any failure from the overlay service is ignored.
                        try {
                            throw null;
                        } catch (Exception e) {
                        }
                    }
                    return;
                }
            case 2:
                super.onAnimationEnd(animator);
                ((ImageSelectorActivity) target).progressView.setVisibility(View.GONE);
                return;
            case 3:
                {
                    HideAnimation hide = (HideAnimation) target;
                    // Cleared before hiding, so a reader of running never sees true on a view that
                    // is already gone.
                    hide.running = false;
                    View view = hide.view;
                    view.setVisibility(View.GONE);
                    // The hardware layer (2) used during the animation goes back to none (0)
                    // once the view is gone.
                    view.setLayerType(0, null);
                    return;
                }
            default:
                ((BottomTabView) target).currentAnimator = null;
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 3:
                {
                    HideAnimation hide = (HideAnimation) target;
                    hide.running = true;
                    View view = hide.view;
                    view.setVisibility(View.VISIBLE);
                    // Layer type 2 is the hardware layer. The end branch resets it to 0.
                    view.setLayerType(2, null);
                    return;
                }
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 3:
                ((HideAnimation) target).running = false;
                return;
            case 4:
                ((BottomTabView) target).currentAnimator = null;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }
}
