package app.ui2;

/** A view that follows the clock: told of each minute, of time or zone changes and of a new day. */
public interface TimeChangeListener {
    void onTimeTick();

    void onTimeChange();

    void onDateChange();

    /** Stops the updates each second, of a clock that shows seconds. */
    default void removeSecondUpdate() {
    }
}
