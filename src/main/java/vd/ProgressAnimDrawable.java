/*
 * Draws a left-anchored bar. draw reads only progress and the bounds, while startTime, duration
 * and running are public fields for updater to work with.
 */
package vd;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.launcher.ui.DispatchRunnable;

/** A bar filling its bounds from the left as progress (0..1) runs over duration ms; updater (DispatchRunnable kind 22) steps it. */
public final class ProgressAnimDrawable extends Drawable {
    public final Runnable updater = new DispatchRunnable(this, 22);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float progress;
    public long startTime;
    public long duration;
    public boolean running;

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // The bar's width is the bounds width times progress: with bounds 200 px wide and progress
        // 0.25, the bar ends 50 px from the left edge. Progress is not clamped here.
        canvas.drawRect(b.left, b.top, b.left + b.width() * progress, b.bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
