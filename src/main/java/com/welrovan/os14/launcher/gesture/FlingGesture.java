package com.welrovan.os14.launcher.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;

/**
 * Turns the touch events forwarded to it into flings (1 left, 2 right, 3 up, 4 down) for its listener: a
 * gesture counts once, when it ends fast enough (ForwardTouchEvent(ev)) or, with a context, far enough.
 */
public class FlingGesture {
    private static final int MIN_VELOCITY = 500;
    private static final float MIN_DISTANCE_DP = 48f;
    private FlingGesture$FlingListener mListener;
    private VelocityTracker mVelocityTracker;
    private float mDownX, mDownY;
    private boolean mFired;

    public void setListener(FlingGesture$FlingListener listener) {
        mListener = listener;
    }

    /** By velocity: a gesture ending at over 500 px/s along its main axis. */
    public void ForwardTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mFired = false;
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000);
                float vx = mVelocityTracker.getXVelocity(), vy = mVelocityTracker.getYVelocity();
                if (Math.max(Math.abs(vx), Math.abs(vy)) > MIN_VELOCITY) fire(vx, vy);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
    }

    /** By distance: a gesture ending over 48dp from its start, unless its velocity already counted. */
    public void ForwardTouchEvent(MotionEvent ev, Context context) {
        if (ev.getActionMasked() != MotionEvent.ACTION_UP || mFired) return;
        float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
        if (Math.max(Math.abs(dx), Math.abs(dy)) > MIN_DISTANCE_DP * context.getResources().getDisplayMetrics().density) {
            fire(dx, dy);
        }
    }

    private void fire(float dx, float dy) {
        mFired = true;
        if (mListener == null) return;
        if (Math.abs(dx) > Math.abs(dy)) mListener.OnFling(dx < 0 ? 1 : 2);
        else mListener.OnFling(dy < 0 ? 3 : 4);
    }
}
