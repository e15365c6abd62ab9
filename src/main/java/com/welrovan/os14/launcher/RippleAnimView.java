/*
 * A repeating 2400 ms animator writes its 0 to 1 value into phase and invalidates the view. onDraw
 * turns phase into three evenly offset rings, and a null animator is the stopped state, which
 * draws nothing.
 */
package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Rings that keep spreading from the view's centre and fading out, from startAnim until destroy. */
public class RippleAnimView extends View {
    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public RippleAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffffffff);
    }

    public void startAnim() {
        // Cancelling any earlier animator first keeps a second call from leaving two animators
        // updating phase.
        destroy();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2400);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> { phase = (float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    public void destroy() {
        if (animator != null) animator.cancel();
        animator = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) return;
        float max = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RINGS; i++) {
            // Each ring lags the next by a third of the cycle. At phase 0.8, ring 2 gets (0.8 +
            // 0.667) % 1 = 0.467, so its radius is 0.467 of max and its alpha is (int)(255 * 0.533
            // * 0.5) = 67.
            float f = (phase + i / (float) RINGS) % 1f;
            paint.setAlpha((int) (255 * (1f - f) * 0.5f));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, paint);
        }
    }
}
