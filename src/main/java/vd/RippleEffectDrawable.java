/*
 * Draws two layers with one paint: a bounds-wide rectangle at backgroundAlpha, then a circle at
 * the colour's own alpha. updateRipple sets that circle, and the remaining fields are public state
 * for updater.
 */
package vd;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import app.launcher.ui.DispatchRunnable;

/**
 * A touch ripple: a circle of color growing from center up to maxRadius over a background that fades in.
 * updater (DispatchRunnable kind 23) steps it; states -1 and 1 animate, pendingState 4 makes it shrink away.
 */
public final class RippleEffectDrawable extends android.graphics.drawable.Drawable {
    public final Runnable updater = new DispatchRunnable(this, 23);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final PointF center = new PointF();
    public Interpolator enterInterpolator = new DecelerateInterpolator();
    public Interpolator exitInterpolator = new DecelerateInterpolator();
    /**
     * isRunning treats only -1 and 1 as animating.
     */
    public int rippleState;
    public int pendingState;
    /**
     * Black at alpha 0x40 (64 of 255), which is the alpha the circle is drawn with.
     */
    public int color = 0x40000000;
    public long startTime;
    public long enterDuration = 300;
    public long fadeDuration = 300;
    public float maxRadius;
    public float backgroundAlpha;
    public float rippleProgress;
    /**
     * The circle as last set by updateRipple; draw paints these values, not center or maxRadius.
     */
    private float rippleX, rippleY, rippleRadius;

    public void updateRipple(float x, float y, float radius) {
        rippleX = x;
        rippleY = y;
        rippleRadius = radius;
    }

    public void setRippleState(int state) {
        rippleState = state;
    }

    public boolean isRunning() {
        return rippleState == -1 || rippleState == 1;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(color);
        // The fraction 0..1 is scaled to 0..255 and replaces the colour's alpha, so 0.5 gives
        // (int) 127.5 = 127.
        paint.setAlpha((int) (backgroundAlpha * 255));
        canvas.drawRect(getBounds(), paint);
        // Puts back the colour's own alpha (64 for the default) before the circle is drawn.
        paint.setAlpha(Color.alpha(color));
        canvas.drawCircle(rippleX, rippleY, rippleRadius, paint);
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
