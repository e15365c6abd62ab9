/*
 * Holds one event row: title, optional time-range text and an ARGB colour.
 */
package app.theme.util;

public final class DayEvent {
    public int color;
    public String time;
    public String title;
}
