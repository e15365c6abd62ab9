/*
 * Plain holder for one forecast row: temperature strings, icon table index and summary.
 */
package app.launcher.panel;

public final class ForecastDay {
    public String highTemp;
    public String lowTemp;
    public int iconIndex;
    public String summary;
}
