package com.example.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The search module's ripple layout: the store RippleView, whose listener also hears where the
 * last touch was. A ripple that runs to its end is never cancelled.
 */
public class RippleView extends com.welrovan.theme.store.RippleView {
    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView, boolean isCancelled, float lastX, float lastY);
    }

    private float lastX, lastY;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        setOnRippleCompleteListener(v -> listener.onComplete(this, false, lastX, lastY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        return super.onTouchEvent(event);
    }
}
