/*
 * Draws a circular progress indicator in one of two modes fixed at construction. In indeterminate
 * mode a repeating 0..1 animator feeds applyTransformation, which writes trims and rotations into
 * the shared ArcState and groupRotation, and each update invalidates so draw repaints from that
 * state. start snapshots the current arc into the previous* fields before running the animator,
 * because every frame is computed relative to them, and stop cancels and zeroes it all. In
 * determinate mode there is no animator and onLevelChange alone sets the sweep draw uses.
 */
package app.spinner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import java.util.Objects;

import app.anim.ModeAnimatorListener;
import android.view.animation.Interpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import util.Helpers;

public final class CircularProgressDrawable extends Drawable implements Animatable {

    /**
     * Shared by every instance: the linear one paces the animator, the fast-out-slow-in one shapes
     * how the trims grow and shrink within a cycle.
     */
    public static final LinearInterpolator LINEAR_INTERPOLATOR;
    public static final FastOutSlowInInterpolator START_END_INTERPOLATOR;

    static {
        LINEAR_INTERPOLATOR = new LinearInterpolator();
        START_END_INTERPOLATOR = new FastOutSlowInInterpolator();
    }

    /**
     * Only indeterminate instances create an animator, so animator stays null otherwise and start,
     * stop and isRunning check for that.
     */
    public final boolean indeterminate;
    public final ArcState state = new ArcState();
    /**
     * Set by start when the arc still has length; while set, applyTransformation collapses the arc
     * instead of running the grow and shrink cycle.
     */
    public boolean restarting;
    public ValueAnimator animator;
    public float groupRotation;
    /**
     * Determinate sweep in degrees, written by onLevelChange; groupRotation above is the
     * indeterminate canvas rotation in degrees.
     */
    public float sweepAngle;
    public float rotationOffset;

    public CircularProgressDrawable(final Context context, final boolean indeterminate) {
        super();
        this.indeterminate = indeterminate;
        Objects.requireNonNull(context);
        if (indeterminate) {
            // A repeating 0..1 value drives the indeterminate arc animation.
            final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.addUpdateListener(a -> {
                applyTransformation((float) a.getAnimatedValue(), state, false);
                invalidateSelf();
            });
            // -1 is ValueAnimator.INFINITE, so the cycle repeats until cancelled.
            animator.setRepeatCount(-1);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(CircularProgressDrawable.LINEAR_INTERPOLATOR);
            animator.addListener(new ModeAnimatorListener(1, this, state));
            this.animator = animator;
        }
    }

    /**
     * Computes one frame from progress in 0..1 relative to the previous* snapshot taken by start;
     * when progress is exactly 1 and force is false, nothing is written and the last frame stays.
     */
    public final void applyTransformation(final float progress, final ArcState state, final boolean force) {
        if (restarting) {
            // For a previous rotation of 0.5 the target is floor(0.5 / 0.8) + 1 = 1, which
            // Helpers.scaleOffset combines with the previous rotation and progress.
            final float targetRotation = (float) (Math.floor(state.previousRotation / 0.8f) + 1.0);
            final float previousStartTrim = state.previousStartTrim;
            final float previousEndTrim = state.previousEndTrim;
            // The start moves linearly toward the end, stopping 0.01 short: previous trims 0.2 and
            // 0.6 give (0.6 - 0.01 - 0.2) * 1 + 0.2 = 0.59 at progress 1.
            state.startTrim = (previousEndTrim - 0.01f - previousStartTrim) * progress + previousStartTrim;
            state.endTrim = previousEndTrim;
            final float previousRotation = state.previousRotation;
            state.rotation = Helpers.INSTANCE.scaleOffset(targetRotation, previousRotation, progress, previousRotation);
        } else if (progress != 1.0f || force) {
            final float previousRotation = state.previousRotation;
            final Interpolator interpolator = CircularProgressDrawable.START_END_INTERPOLATOR;
            float startTrim;
            float endTrim;
            // First half holds the start and grows the end from previousStartTrim + 0.01 at
            // progress 0 toward previousStartTrim + 0.80.
            if (progress < 0.5f) {
                final float previousStartTrim = state.previousStartTrim;
                endTrim = interpolator.getInterpolation(progress / 0.5f) * 0.79f + 0.01f + previousStartTrim;
                startTrim = previousStartTrim;
            } else {
                // Second half holds the end at previousStartTrim + 0.79 and pulls the start up
                // behind it until, at progress 1, the arc is 0.01 of a turn long.
                final float peakEndTrim = state.previousStartTrim + 0.79f;
                startTrim = peakEndTrim - ((1.0f - interpolator.getInterpolation((progress - 0.5f) / 0.5f)) * 0.79f + 0.01f);
                endTrim = peakEndTrim;
            }
            // Over one cycle the arc advances 0.21 of a turn and the group turns 216 degrees; with
            // rotationOffset 0, progress 0.5 gives 108 degrees.
            final float rotation = 0.20999998f * progress + previousRotation;
            final float groupRotation = (progress + rotationOffset) * 216.0f;
            state.startTrim = startTrim;
            state.endTrim = endTrim;
            state.rotation = rotation;
            this.groupRotation = groupRotation;
        }
    }

    @Override
    public final void draw(final Canvas canvas) {
        final Rect bounds = this.getBounds();
        canvas.save();
        if (indeterminate) {
            canvas.rotate(groupRotation, bounds.exactCenterX(), bounds.exactCenterY());
            final ArcState state = this.state;
            Objects.requireNonNull(state);
            final RectF arcBounds = state.arcBounds;
            // Keeps the stroke inside the bounds: 48 by 40 bounds with the default stroke 3 give a
            // radius of 20 - 1.5 = 18.5.
            final float radius = Math.min(bounds.width(), bounds.height()) / 2.0f - state.strokeWidth / 2.0f;
            arcBounds.set(bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius, bounds.centerY() + radius);
            // Start trim 0, end trim 0.5 and rotation 0.25 give a start of 90 degrees and a sweep
            // of 180.
            final float startAngle = (state.startTrim + state.rotation) * 360.0f;
            final float sweep = (state.endTrim + state.rotation) * 360.0f - startAngle;
            final Paint arcPaint = state.arcPaint;
            arcPaint.setColor(state.color);
            arcPaint.setAlpha(state.alpha);
            final float halfStroke = state.strokeWidth / 2.0f;
            // The background circle is drawn half a stroke smaller, then the inset is undone so
            // the arc uses the full radius; arcBounds is reused every frame.
            arcBounds.inset(halfStroke, halfStroke);
            canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2.0f, state.backgroundPaint);
            final float inset = -halfStroke;
            arcBounds.inset(inset, inset);
            canvas.drawArc(arcBounds, startAngle, sweep, false, arcPaint);
        } else {
            // Moves 0 degrees to the top so the sweep grows clockwise from twelve o'clock.
            canvas.rotate(-90.0f, bounds.exactCenterX(), bounds.exactCenterY());
            final float sweepAngle = this.sweepAngle;
            final ArcState state = this.state;
            Objects.requireNonNull(state);
            final float width = bounds.width();
            final float height = bounds.height();
            final float halfStroke = state.strokeWidth / 2.0f;
            final float min = Math.min(width, height);
            final RectF arcBounds = state.arcBounds;
            final float radius = min / 2.0f - halfStroke;
            arcBounds.set(bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius, bounds.centerY() + radius);
            // Full ring drawn with circlePaint as the track under the arc.
            canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), radius, state.circlePaint);
            final Paint arcPaint = state.arcPaint;
            arcPaint.setColor(state.color);
            arcPaint.setAlpha(state.alpha);
            canvas.drawArc(arcBounds, 0.0f, sweepAngle, false, arcPaint);
        }
        canvas.restore();
    }

    @Override
    public final int getAlpha() {
        return this.state.alpha;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final boolean isRunning() {
        final ValueAnimator animator = this.animator;
        return animator != null && animator.isRunning();
    }

    @Override
    public final boolean onLevelChange(final int level) {
        if (indeterminate) {
            return super.onLevelChange(level);
        }
        // Level runs 0..10000, so 2500 gives 90 degrees; the float multiply avoids integer
        // truncation.
        sweepAngle = level * 360.0f / 10000;
        invalidateSelf();
        return true;
    }

    @Override
    public final void setAlpha(final int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        // Only the arc paint gets the filter; the track and background paints keep theirs.
        state.arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final void start() {
        final ValueAnimator animator = this.animator;
        if (animator != null) {
            // Cancelling first stops a running cycle from overwriting the snapshot taken next.
            animator.cancel();
        }
        this.state.previousStartTrim = this.state.startTrim;
        this.state.previousEndTrim = this.state.endTrim;
        this.state.previousRotation = this.state.rotation;
        // A visible arc is first collapsed in the shorter 666 ms pass; an empty arc starts the
        // full 1332 ms cycle from zero.
        if (this.state.endTrim != this.state.startTrim) {
            this.restarting = true;
            final ValueAnimator animatorForDuration = this.animator;
            if (animatorForDuration != null) {
                animatorForDuration.setDuration(666L);
            }
            final ValueAnimator animatorToStart = this.animator;
            if (animatorToStart != null) {
                animatorToStart.start();
            }
        } else {
            final ArcState state = this.state;
            state.previousStartTrim = 0.0f;
            state.previousEndTrim = 0.0f;
            state.previousRotation = 0.0f;
            state.startTrim = 0.0f;
            state.endTrim = 0.0f;
            state.rotation = 0.0f;
            final ValueAnimator animatorForDuration = this.animator;
            if (animatorForDuration != null) {
                animatorForDuration.setDuration(1332L);
            }
            final ValueAnimator animatorToStart = this.animator;
            if (animatorToStart != null) {
                animatorToStart.start();
            }
        }
    }

    @Override
    public final void stop() {
        final ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        // With startTrim equal to endTrim the next draw shows an arc of zero sweep and no group
        // rotation.
        this.groupRotation = 0.0f;
        final ArcState state = this.state;
        state.previousStartTrim = 0.0f;
        state.previousEndTrim = 0.0f;
        state.previousRotation = 0.0f;
        state.startTrim = 0.0f;
        state.endTrim = 0.0f;
        state.rotation = 0.0f;
        this.invalidateSelf();
    }
}
