package com.welrovan.theme.store;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.launcher.ui.RippleCompleteListener;

/**
 * A layout that, when tapped, spreads a translucent circle from the touch point over itself and
 * then tells its listener that the ripple is complete.
 */
public class RippleView extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RippleCompleteListener listener;
    private ValueAnimator animator;
    private float x, y, radius;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(0x33000000);
    }

    public void setOnRippleCompleteListener(RippleCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled() && (animator == null || !animator.isRunning())) {
            x = event.getX();
            y = event.getY();
            animateRipple();
            performClick();
        }
        super.onTouchEvent(event);
        return true;
    }

    /** Spreads the ripple from (x, y); the listener hears when it has covered the view. */
    public void animateRipple() {
        animator = ValueAnimator.ofFloat(0, (float) Math.hypot(getWidth(), getHeight()));
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            radius = (float) a.getAnimatedValue();
            invalidate();
            if (a.getAnimatedFraction() >= 1f) {
                radius = 0;
                if (listener != null) listener.onComplete(this);
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (radius > 0) canvas.drawCircle(x, y, radius, paint);
    }
}
