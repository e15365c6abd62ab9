/*
 * Sends each ValueAnimator frame to one of three targets chosen by mode. Mode 0 animates a view's
 * height and alpha together. The other modes write the animated float into slot index of a
 * BarScaleDrawable or DownloadProgressButton array and redraw.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.view.View;

import app.drawable.BarScaleDrawable;

import com.liveeffectlib.views.DownloadProgressButton;

public final class MultiTargetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * In mode 0 this is the full height used to scale alpha; in the other modes it is the array
     * slot that gets written.
     */
    public final int index;
    public final int mode;
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode) {
            case 0:
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                View view = (View) target;
                view.getLayoutParams().height = intValue;
                // The float cast makes this a real division: a value of 50 with index 200 gives
                // alpha 0.25.
                view.setAlpha((float) intValue / index);
                view.requestLayout();
                return;
            case 1:
                ((BarScaleDrawable) target).scales[index] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ((BarScaleDrawable) target).invalidateSelf();
                return;
            // Any mode other than 0 or 1 treats the target as a DownloadProgressButton.
            default:
                ((DownloadProgressButton) target).animatedValues[index] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ((DownloadProgressButton) target).postInvalidate();
                return;
        }
    }

    public MultiTargetUpdateListener(int index, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }
}
