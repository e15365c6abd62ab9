/*
 * Immutable agenda row holding a title, time text and a colour parsed from a string.
 */
package app.theme.util;

public final class TimedEvent {
    public final int color;
    public final String time;
    public final String title;

    public TimedEvent(String title, String time, String color) {
        this.title = title;
        this.time = time;
        int parsedColor;
        try {
            // Decimal parse: text such as "FF0000", or null, fails and gives 0xFFFF2222.
            parsedColor = Integer.parseInt(color);
        }
        catch (Exception e) {
            e.printStackTrace();
            parsedColor = 0xFFFF2222;
        }
        this.color = parsedColor;
    }
}
