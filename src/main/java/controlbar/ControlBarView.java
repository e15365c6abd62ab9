/*
 * Draws a vertical level bar and turns vertical drags into level changes. onTouchEvent arms the
 * long-press runnable on down and turns movement past the touch slop into whole percent steps. It
 * clears the touch flags on up or cancel. setProgress clamps to 0–100 and redraws, and onDraw
 * fills the bar from the bottom in proportion to progress.
 */
package controlbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Timer;

import app.tasks.Cancelable;
import app.tasks.ProgressListener;

/**
 * A control-center slider: a rounded bar filled from the bottom to its level (0 to 100). Dragging it changes
 * the level and tells the changed listener; holding it still tells the long-click listener.
 */
public class ControlBarView extends View {
    public int progress;
    /** True while the bar is being touched. */
    public boolean active, tracking;
    /** The pending end of the touched look, or null. */
    public Timer autoHide;
    private ProgressListener changedListener;
    private Cancelable longClickListener;
    private final Paint back = new Paint(Paint.ANTI_ALIAS_FLAG), fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float lastY;
    private final Runnable longPress = () -> {
        // Acts only if the finger is still down and no drag has begun when the long-press timeout
        // elapses.
        if (active && !tracking && longClickListener != null) longClickListener.cancel();
    };

    public ControlBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        back.setColor(0x66000000);
        fill.setColor(0xFFFFFFFF);
    }

    public void setChangedListener(ProgressListener listener) {
        changedListener = listener;
    }

    public void setLongClickListener(Cancelable listener) {
        longClickListener = listener;
    }

    public void setProgress(int value) {
        progress = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (autoHide != null) autoHide.cancel();
                active = true;
                tracking = false;
                lastY = event.getY();
                // Removed again on up or cancel, so a short tap never reaches the long-click
                // listener.
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getY();
                // Until the movement passes the touch slop the gesture is not a drag; once
                // tracking starts, every move counts.
                if (!tracking && Math.abs(dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) break;
                tracking = true;
                // dy is upward movement, so dragging up raises the level. With height 200 and dy
                // 3, step is round(1.5) = 2 and lastY moves 4 px, so the next move starts from a 1
                // px overshoot.
                int step = Math.round(dy * 100 / Math.max(1, getHeight()));
                lastY -= step * Math.max(1, getHeight()) / 100f;
                int value = Math.max(0, Math.min(100, progress + step));
                // The listener hears only real changes, so dragging past 0 or 100 sends nothing
                // more.
                if (value != progress) {
                    setProgress(value);
                    if (changedListener != null) changedListener.onValueChanged(value);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                active = tracking = false;
                invalidate();
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is a quarter of the shorter side.
        float r = Math.min(getWidth(), getHeight()) / 4f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, back);
        canvas.save();
        // Only the bottom part is left visible, e.g. height 200 and progress 30 clip from y = 140,
        // showing 60 px of fill with the background's rounded corners.
        canvas.clipRect(0, getHeight() * (100 - progress) / 100f, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, fill);
        canvas.restore();
    }
}
