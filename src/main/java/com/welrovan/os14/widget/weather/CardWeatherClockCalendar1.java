package com.welrovan.os14.widget.weather;

/** The weather card widget with clock and calendar; the click listeners of the tree read only its flags. */
public final class CardWeatherClockCalendar1 {
    public static final int clockFlags = 0;
    public static final int layoutType = 0;
}
