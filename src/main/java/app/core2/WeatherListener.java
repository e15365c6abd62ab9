package app.core2;

/** Told when the chosen weather location (and its saved weather) changes. */
public interface WeatherListener {
    void onUpdated(WeatherLocation location);
}
