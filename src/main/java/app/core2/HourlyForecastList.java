package app.core2;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

/** A parsed weather answer: current conditions, hours and days. */
public class HourlyForecastList {
    // Condition codes 0..47 and 48 for "not available": storms, rain and snow kinds, fog and wind,
    // clouds, clear, hot, showers.
    private static int[] icons;

    public CurrentConditions current = new CurrentConditions();
    public String description;
    public ArrayList<HourlyForecast> forecasts = new ArrayList<>();
    public ArrayList<DailyForecast> dailyForecasts = new ArrayList<>();
    public String city;
    public String country;
    public String cityId;

    public HourlyForecast getFirstHour() {
        return forecasts.isEmpty() ? new HourlyForecast() : forecasts.get(0);
    }

    /** Icon by condition code (0..48). */
    public static int[] getIcons() {
        if (icons == null) {
            int s = R.drawable.weather_storm, r = R.drawable.weather_rain, n = R.drawable.weather_snow,
                    f = R.drawable.weather_fog, c = R.drawable.weather_cloudy, d = R.drawable.weather_clear;
            icons = new int[]{s, s, s, s, s, n, n, n, r, r, r, r, r, n, n, n, n, r, n, f, f, f, f, f, f, n,
                    c, c, c, c, c, d, d, d, d, r, d, s, s, s, r, n, n, n, c, s, n, s, c};
        }
        return icons;
    }

    /** The small icons: the same drawables, drawn smaller by the views. */
    public static int[] getSmallIcons() {
        return getIcons();
    }
}
