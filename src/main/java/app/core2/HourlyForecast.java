package app.core2;

/** One hour of a weather answer; time in epoch seconds. */
public class HourlyForecast {
    public long time;
    public String temp;
    public int code = -1;

    /** The icon of this hour, -1 when the hour has no condition of its own. */
    public int getIconRes() {
        int[] icons = HourlyForecastList.getIcons();
        return code >= 0 && code < icons.length ? icons[code] : -1;
    }
}
