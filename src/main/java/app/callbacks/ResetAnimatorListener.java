/*
 * Clears a preview presenter's animator reference when that animator stops. Type 0 nulls
 * collapseAnimator and any other value nulls expandAnimator, on both end and cancel.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ResetAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final PreviewSectionPresenter holder;

    public ResetAnimatorListener(PreviewSectionPresenter previewSectionPresenter, int i) {
        this.type = i;
        this.holder = previewSectionPresenter;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 0:
                super.onAnimationCancel(animator);
                // Cancel clears the reference too. A cancelled ValueAnimator also reports end, so
                // the field may be nulled twice, which changes nothing.
                this.holder.collapseAnimator = null;
                return;
            default:
                super.onAnimationCancel(animator);
                this.holder.expandAnimator = null;
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                super.onAnimationEnd(animator);
                this.holder.collapseAnimator = null;
                return;
            default:
                super.onAnimationEnd(animator);
                this.holder.expandAnimator = null;
                return;
        }
    }
}
