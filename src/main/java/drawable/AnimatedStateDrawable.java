package drawable;

import android.animation.TimeInterpolator;
import android.graphics.drawable.Drawable;

import app.core2.ClockHandsTask;

/**
 * A drawable that animates to targetState over duration ms from startTime: while running, updater
 * (ClockHandsTask kind 14) applies one frame about every 16 ms. Subclasses draw the look at a progress.
 */
public abstract class AnimatedStateDrawable extends Drawable {
    public long startTime;
    public long duration;
    public int targetState;
    public boolean running;
    public TimeInterpolator interpolator;
    public final Runnable updater = new ClockHandsTask(this, 14);

    /** Shows the look at progress (0 to 1) of the way to state. */
    public abstract void applyProgress(float progress, int state);
}
