/*
 * Draws a filled circle centred in the bounds whose radius grows from zero to the half-diagonal
 * over 300 ms, or shrinks back to zero. animate sets the start time, and draw keeps asking for
 * another frame until it is done.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/** A colour that spreads out from the centre as a circle (animate(true)) or draws back into it (animate(false)). */
public class RevealDrawable extends Drawable {
    private static final long DURATION = 300;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long start;
    private boolean reveal = true;

    public RevealDrawable(int color) {
        paint.setColor(color);
    }

    /**
     * Restarts from now even mid-animation, so reversing an unfinished reveal jumps to the other
     * end's starting radius.
     */
    public void animate(boolean reveal) {
        this.reveal = reveal;
        start = SystemClock.uptimeMillis();
    }

    @Override
    public void draw(Canvas canvas) {
        // Progress from 0 to 1. start is 0 until animate is called, which gives t = 1 and a full
        // circle at once; 150 ms after animate, t = 0.5.
        float t = start == 0 ? 1f : Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) DURATION);
        Rect b = getBounds();
        // The half-diagonal makes the full circle reach the corners: bounds of 200×100 give
        // hypot(100, 50) ≈ 111.8.
        float radius = (reveal ? t : 1f - t) * (float) Math.hypot(b.width() / 2.0, b.height() / 2.0);
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, paint);
        // Schedules the next frame only while the animation runs, so the drawable stops redrawing
        // once t reaches 1.
        if (t < 1f) invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Outside the circle nothing is drawn, so the result is always partly transparent.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
