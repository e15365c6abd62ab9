package app.util;

/** Lets an action through at most once per interval (milliseconds). */
public final class Throttler {
    public final long intervalMs;

    public Throttler(long intervalMs) {
        this.intervalMs = intervalMs;
    }
}
