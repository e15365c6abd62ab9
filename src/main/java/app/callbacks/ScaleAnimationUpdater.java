/*
 * Animates a preview card between a reduced width and its parent's full width on each frame,
 * scaling and shifting the card's container to match. The animated value t moves the width
 * linearly from parentWidth*scale at 0 to parentWidth at 1, and the container scale is that width
 * divided by the starting width. Both types compute width, scale and horizontal shift the same way
 * and differ only in how the vertical shift is found. Each frame ends with requestLayout so the
 * new width takes effect.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import app.launcher.task.SharedHolder;

import util.Helpers;

public final class ScaleAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final PreviewSectionPresenter presenter;
    /**
     * Starting width as a fraction of the parent's measured width. It must be non-zero and the
     * parent must be measured, because each frame divides by parentWidth*scale.
     */
    public final float scale;

    public ScaleAnimationUpdater(PreviewSectionPresenter previewSectionPresenter, float scale, int type) {
        this.type = type;
        this.presenter = previewSectionPresenter;
        this.scale = scale;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0: {
                // The animator must produce Float values; any other type throws
                // ClassCastException.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                PreviewSectionPresenter previewSectionPresenter = this.presenter;
                ViewGroup.LayoutParams layoutParams = previewSectionPresenter.cardView.getLayoutParams();
                int measuredWidth = ((ViewGroup) previewSectionPresenter.cardView.getParent()).getMeasuredWidth();
                float screenAspectRatio = SharedHolder.getInstance().getScreenAspectRatio(previewSectionPresenter.cardView.getContext());
                float parentWidth = measuredWidth;
                float startScale = this.scale;
                // Example: parent 1000 px, scale 0.8, t 0.5 gives width (int)(1000*0.2*0.5 + 800)
                // = 900, scaleFactor 900/800 = 1.125 and translationX 0.125*1000*0.5 = 62.5. The
                // int cast truncates, so scaleFactor follows the truncated width.
                layoutParams.width = (int) ((parentWidth * (1.0f - startScale) * floatValue) + (parentWidth * startScale));
                float scaleFactor = (layoutParams.width / (parentWidth * startScale));
                previewSectionPresenter.container.setScaleX(scaleFactor);
                previewSectionPresenter.container.setScaleY(scaleFactor);
                float translationX = (scaleFactor - 1.0f) * ((ViewGroup) previewSectionPresenter.cardView.getParent()).getMeasuredWidth() * 0.5f;
                // Type 0 gets the vertical shift from Helpers.INSTANCE.solveLinear, passing the
                // new width, the screen aspect ratio, the starting height parentWidth*scale*ratio,
                // and 2.
                float translationY = Helpers.INSTANCE.solveLinear(layoutParams.width, screenAspectRatio, parentWidth * startScale * screenAspectRatio, 2.0f);
                previewSectionPresenter.container.setTranslationX(translationX);
                previewSectionPresenter.container.setTranslationY(translationY);
                previewSectionPresenter.cardView.requestLayout();
                return;
            }
            default: {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                PreviewSectionPresenter previewSectionPresenter = this.presenter;
                ViewGroup.LayoutParams layoutParams = previewSectionPresenter.cardView.getLayoutParams();
                int measuredWidth = ((ViewGroup) previewSectionPresenter.cardView.getParent()).getMeasuredWidth();
                float screenAspectRatio = SharedHolder.getInstance().getScreenAspectRatio(previewSectionPresenter.cardView.getContext());
                float parentWidth = measuredWidth;
                float startScale = this.scale;
                layoutParams.width = (int) ((parentWidth * (1.0f - startScale) * floatValue) + (parentWidth * startScale));
                float scaleFactor = (layoutParams.width / (parentWidth * startScale));
                previewSectionPresenter.container.setScaleX(scaleFactor);
                previewSectionPresenter.container.setScaleY(scaleFactor);
                previewSectionPresenter.container.setTranslationX((scaleFactor - 1.0f) * ((ViewGroup) previewSectionPresenter.cardView.getParent()).getMeasuredWidth() * 0.5f);
                // The vertical shift is half the height change and is negative while the card
                // grows. With the numbers above and an aspect ratio of 2: (800*2 - 900*2)/2 =
                // -100.
                previewSectionPresenter.container.setTranslationY(((parentWidth * startScale * screenAspectRatio) - (layoutParams.width * screenAspectRatio)) / 2.0f);
                previewSectionPresenter.cardView.requestLayout();
                return;
            }
        }
    }
}
