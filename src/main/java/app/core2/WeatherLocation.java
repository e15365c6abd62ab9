package app.core2;

/** A chosen weather place and its current conditions, as saved in the weather preferences. */
public class WeatherLocation {
    public String cityId;
    public String city;
    public String country;
    public String name;
    public String temperature;
    public String hightT;
    public String lowT;
    public String weatherDesc;
    public int iconIndex = -1;
    /** The icon and small icon of the condition, and the hourly and daily forecasts of the last answer. */
    public int icon;
    public int smallIcon;
    public java.util.ArrayList hourlyList;
    public java.util.ArrayList dailyList;

    /** The icon of the current condition, 0 when the condition is not known. */
    public int getIconRes() {
        int[] icons = HourlyForecastList.getIcons();
        return iconIndex >= 0 && iconIndex < icons.length ? icons[iconIndex] : 0;
    }
}
