package app.core2;

/** One day of a weather answer. */
public class DailyForecast {
    public String high;
    public String low;
    public String summary;
    public String iconCode;
}
