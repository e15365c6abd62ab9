package app.core2;

import com.weather.widget.LiuDigtalClock;

/** Holds the weather widget's digital clock, whose text color follows the wallpaper palette. */
public final class ClockHolder {
    public final LiuDigtalClock clock;

    public ClockHolder(LiuDigtalClock clock) {
        this.clock = clock;
    }
}
