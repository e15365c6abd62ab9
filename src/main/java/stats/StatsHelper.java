package stats;

/** When the user was last sent to Google Play (app.ui.ActionClickListener kind 23 records it). */
public final class StatsHelper {
    public static long lastGooglePlayTime;
}
