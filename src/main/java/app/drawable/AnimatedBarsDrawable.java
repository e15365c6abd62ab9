/*
 * Draws five rounded bars and pulses their heights with five staggered ValueAnimators. start
 * builds the animators once and keeps each bar's MultiTargetUpdateListener in animatorListeners,
 * keyed by its animator. It then attaches those listeners and starts the animators. stop removes
 * the listeners and ends the animators but keeps them for the next start. Both draw and start cast
 * this to BarScaleDrawable, and draw reads at least five entries of its scales array.
 */
package app.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import app.anim.MultiTargetUpdateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class AnimatedBarsDrawable extends Drawable implements Animatable {
    
    public static final Rect sBounds;
    public int alpha;
    /**
     * This is a snapshot taken in onBoundsChange. draw dereferences it, so the bounds must be set
     * before the first draw.
     */
    public Rect bounds;
    public ArrayList animators;
    public boolean animating;
    /**
     * start calls put on this map, so the map must already exist before start runs.
     */
    public HashMap animatorListeners;
    public Paint paint;

    static {
        sBounds = new Rect();
    }

    @Override
    public final void draw(final Canvas canvas) {
        final Paint paint = this.paint;
        final BarScaleDrawable barScaleDrawable = (BarScaleDrawable) this;
        // Integer division splits the width into 11 units, and bar i spans units 2i+1 to 2i+2,
        // leaving one-unit gaps and margins. For example, a width of 115 gives n = 10 and bars at
        // 10–20, 30–40, up to 90–100.
        final float n = barScaleDrawable.bounds.width() / 11;
        final float n2 = barScaleDrawable.bounds.height() / 2;
        // five bars, each scaled vertically by its own animated factor
        for (int i = 0; i < 5; ++i) {
            canvas.save();
            // The origin moves to the bar's center, so the vertical scale shrinks the bar toward
            // its middle.
            canvas.translate((i * 2 + 2) * n - n / 2.0f, n2);
            canvas.scale(1.0f, barScaleDrawable.scales[i]);
            // Unscaled, each bar covers 80% of the height (±height/2.5). At the 0.4 minimum scale
            // it covers 32%.
            canvas.drawRoundRect(new RectF(-n / 2.0f, -barScaleDrawable.bounds.height() / 2.5f, n / 2.0f, barScaleDrawable.bounds.height() / 2.5f), 5.0f, 5.0f, paint);
            canvas.restore();
        }
    }

    @Override
    public final int getAlpha() {
        return this.alpha;
    }

    @Override
    public final int getOpacity() {
        // -1 is PixelFormat.OPAQUE.
        return -1;
    }

    @Override
    public final boolean isRunning() {
        final Iterator iterator = this.animators.iterator();
        // Only the first animator is checked; it stands for all five because start launches them
        // together. An empty list gives false.
        return iterator.hasNext() && ((ValueAnimator) iterator.next()).isRunning();
    }

    @Override
    public final void onBoundsChange(final Rect rect) {
        super.onBoundsChange(rect);
        this.bounds = new Rect(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public final void setAlpha(final int alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
    }

    @Override
    public final void start() {
        if (!this.animating) {
            final BarScaleDrawable barScaleDrawable = (BarScaleDrawable) this;
            final ArrayList animators = new ArrayList();
            // The start delays stagger the bars: bar 0 begins after 100 ms and bar 4 after 500 ms.
            final long[] array = {100L, 200L, 300L, 400L, 500L};
            for (int i = 0; i < 5; ++i) {
                // Each cycle moves the factor from 1.0 down to 0.4 and back over 1000 ms, and
                // repeats until the animator is ended.
                final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { 1.0f, 0.4f, 1.0f });
                ofFloat.setDuration(1000L);
                ofFloat.setRepeatCount(ValueAnimator.INFINITE);
                ofFloat.setStartDelay(array[i]);
                final MultiTargetUpdateListener value = new MultiTargetUpdateListener(i, 1, barScaleDrawable);
                barScaleDrawable.animatorListeners.put(ofFloat, value);
                animators.add(ofFloat);
            }
            this.animators = animators;
            this.animating = true;
        }
        final ArrayList animators2 = this.animators;
        if (animators2 == null) {
            return;
        }
        final Iterator iterator = animators2.iterator();
        // If the first animator has already started, the set is running. Returning here keeps
        // listeners from being attached twice.
        if ((iterator.hasNext() ? ((ValueAnimator) iterator.next()).isStarted() : false)) {
            return;
        }
        for (int j = 0; j < this.animators.size(); ++j) {
            final ValueAnimator valueAnimator = (ValueAnimator) this.animators.get(j);
            // Listeners are re-attached on every start because stop removes them all.
            final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = (ValueAnimator.AnimatorUpdateListener) this.animatorListeners.get(valueAnimator);
            if (animatorUpdateListener != null) {
                valueAnimator.addUpdateListener(animatorUpdateListener);
            }
            valueAnimator.start();
        }
        this.invalidateSelf();
    }

    @Override
    public final void stop() {
        final ArrayList animators = this.animators;
        if (animators != null) {
            for (final ValueAnimator valueAnimator : (ArrayList<ValueAnimator>) animators) {
                // Listeners are removed first so the jump to the final value on end() is not
                // delivered. animating stays true, so the next start reuses these same animators.
                if (valueAnimator != null && valueAnimator.isStarted()) {
                    valueAnimator.removeAllUpdateListeners();
                    valueAnimator.end();
                }
            }
        }
    }
}
