/*
 * Animator callbacks for three animations, picked by type. Type 0 hides a preview presenter's
 * overlay and preview surfaces while its animation runs, and shows them again on end or cancel.
 * Type 1 hides a cleanup toast's icon, summary and title when its animation ends, then sends
 * message 3 to the toast's handler. Any other value drives a guide view: it resets the guide's
 * hand and option backgrounds on start, and on end it posts follow-up work one second later.
 * Repeat does nothing for any type.
 */
package app.callbacks;

import com.welrovan.os14.launcher.R;
import android.animation.Animator;
import android.view.SurfaceView;
import android.view.View;

import app.workers.DispatchRunnable;

import com.welrovan.os14.notificationtoolbar.CleanToastView;
import com.midelor.launcherguide.GuideSetDefaultView;

public final class AnimationStateListener implements Animator.AnimatorListener {
    public final int type;
    public final Object target;

    public AnimationStateListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private void onCancelIgnored(Animator animator) {
    }

    private void onEndIgnored(Animator animator) {
    }

    private void onRepeatIgnored(Animator animator) {
    }

    private void onStartIgnored(Animator animator) {
    }

    private void onPauseIgnored(Animator animator) {
    }

    private void onResumeIgnored(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Cancel restores both surfaces to VISIBLE, matching onAnimationEnd, so an interrupted
        // animation does not leave them hidden.
        switch (this.type) {
            case 0:
                PreviewSectionPresenter previewSectionPresenter = (PreviewSectionPresenter) this.target;
                SurfaceView surfaceView = previewSectionPresenter.overlaySurface;
                if (surfaceView != null) {
                    surfaceView.setVisibility(View.VISIBLE);
                }
                SurfaceView surfaceView2 = previewSectionPresenter.previewSurface;
                if (surfaceView2 != null) {
                    surfaceView2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            // Other types do nothing here. For a ValueAnimator, cancel is followed by
            // onAnimationEnd, where their work runs.
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                PreviewSectionPresenter previewSectionPresenter = (PreviewSectionPresenter) this.target;
                SurfaceView surfaceView = previewSectionPresenter.overlaySurface;
                if (surfaceView != null) {
                    surfaceView.setVisibility(View.VISIBLE);
                }
                SurfaceView surfaceView2 = previewSectionPresenter.previewSurface;
                if (surfaceView2 != null) {
                    surfaceView2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                CleanToastView cleanToastView = (CleanToastView) this.target;
                // INVISIBLE keeps the views' layout space while they are hidden.
                cleanToastView.iconView.setVisibility(View.INVISIBLE);
                cleanToastView.summaryView.setVisibility(View.INVISIBLE);
                cleanToastView.titleView.setVisibility(View.INVISIBLE);
                // The toast's handler gets message 3 only after all three views are hidden.
                cleanToastView.handler.sendEmptyMessage(3);
                return;
            default:
                // The follow-up is a DispatchRunnable of type 17 wrapping this listener, posted on
                // the guide view to run one second after the animation ends.
                DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 17);
                ((GuideSetDefaultView) this.target).postDelayed(dispatchRunnable, 1000L);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 0:
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                PreviewSectionPresenter previewSectionPresenter = (PreviewSectionPresenter) this.target;
                SurfaceView surfaceView = previewSectionPresenter.overlaySurface;
                if (surfaceView != null) {
                    // The surfaces stay hidden only while the animation runs; end and cancel set
                    // them VISIBLE again, and an unset surface is skipped.
                    surfaceView.setVisibility(View.INVISIBLE);
                }
                SurfaceView surfaceView2 = previewSectionPresenter.previewSurface;
                if (surfaceView2 != null) {
                    surfaceView2.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            case 1:
                return;
            default:
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) this.target;
                // Each start returns the hand to its untranslated, unscaled pose, marks the first
                // option selected and the second unselected, so every run begins from the same
                // state.
                guideSetDefaultView.guideHand.setTranslationX(0.0f);
                guideSetDefaultView.guideHand.setTranslationY(0.0f);
                guideSetDefaultView.guideHand.setScaleY(1.0f);
                guideSetDefaultView.guideHand.setScaleX(1.0f);
                guideSetDefaultView.firstOption.setBackgroundResource(R.drawable.guide_option_selected_bg);
                guideSetDefaultView.secondOption.setBackgroundResource(R.drawable.guide_option_bg);
                return;
        }
    }
}
