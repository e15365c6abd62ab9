package app.core2;

/** The "current" part of a weather answer. */
public class CurrentConditions {
    public String cityName;
    public String areaName;
    public String temperature;
    public String weatherCode;
}
