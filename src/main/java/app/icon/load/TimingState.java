/*
 * A mutable holder for one long time value, with no synchronization.
 */
package app.icon.load;

public final class TimingState {

    public long time;
}
