/*
 * Draws a CompoundButton as a rounded track with a circular thumb; thumbPosition, from 0 to 1,
 * sets both the thumb's x and the track colour. setChecked records the start position and time and
 * posts updater only when none is running. stopAnimation snaps the thumb to the target side. A
 * switch not attached to a window changes at once without animating.
 */
package com.material.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.CompoundButton;

import app.tasks.DispatchTask;

/**
 * A switch whose thumb slides between off (0) and on (1). A change of the checked state animates
 * the thumb from where it is; app.tasks.DispatchTask kind 8 (updater) runs each frame.
 */
public class Switch extends CompoundButton {
    public long animStartTime;
    public long animDuration = 200;
    public Interpolator interpolator = new DecelerateInterpolator();
    public float thumbPosition;
    public float startPosition;
    public boolean targetChecked;
    public boolean running;
    /**
     * The super constructor can call setChecked before field initializers run, while this is still
     * null; the check in setChecked relies on that.
     */
    public final Runnable updater = new DispatchTask(this, 8);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The starting position comes from the checked state set by the attributes, with no
        // animation.
        thumbPosition = isChecked() ? 1f : 0f;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (updater == null) return; // called from the super constructor
        targetChecked = checked;
        // No handler means the view is not attached, so a posted runnable would not run; the thumb
        // jumps to the target.
        if (getHandler() == null) {
            stopAnimation();
            return;
        }
        // Restarting from the current position keeps a reversal smooth: toggling back at 0.4
        // animates from 0.4 to 0.
        startPosition = thumbPosition;
        animStartTime = SystemClock.uptimeMillis();
        // Posted only once; an updater already running picks up the new start time and position.
        if (!running) {
            running = true;
            post(updater);
        }
    }

    /** Ends the animation with the thumb at the target side. */
    public void stopAnimation() {
        running = false;
        thumbPosition = targetChecked ? 1f : 0f;
        removeCallbacks(updater);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // h and w are the content size inside the padding; r is half the height, so the track's
        // ends are semicircles.
        float h = getHeight() - getPaddingTop() - getPaddingBottom(), w = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft(), top = getPaddingTop(), r = h / 2f;
        // The track colour moves linearly from the off colour to the on colour as the thumb
        // travels.
        paint.setColor(blend(0xffe5e5ea, 0xff34c759, thumbPosition));
        canvas.drawRoundRect(left, top, left + w, top + h, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb centre runs from left+r to left+w-r, with radius r-2 leaving a 2 px rim; for
        // w=100, h=40, r=20 and the centre goes from 20 to 80, at 50 halfway.
        canvas.drawCircle(left + r + (w - 2 * r) * thumbPosition, top + r, r - 2, paint);
    }

    /**
     * Per-channel linear blend with alpha dropped; for example a red of 0 to 200 at f=0.25 gives
     * 50, and the int cast truncates.
     */
    private static int blend(int from, int to, float f) {
        return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }
}
