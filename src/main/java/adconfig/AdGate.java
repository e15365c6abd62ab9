package adconfig;

import android.content.Context;
import android.content.SharedPreferences;

import ads.AdManager;

/**
 * Holds the ad config (configJson, read and written under lock) and decides whether an ad may show:
 * today's shows must stay under AdManager.adShowMax and today's clicks under adClickMax. The limits
 * are 0 until an AdManager is made, so no ad shows before.
 */
public final class AdGate {
    public static final Object lock = new Object();
    public static String configJson;
    public static long lastShowTime;

    private AdGate() {
    }

    public static boolean canShow(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        return prefs.getInt("daily_show_ad", 0) < AdManager.adShowMax && prefs.getInt("daily_click_ad", 0) < AdManager.adClickMax;
    }

    /** Keeps the time of the ad just put on screen. */
    public static void recordShow(Context context) {
        lastShowTime = System.currentTimeMillis();
    }

    /** After a show, the next ads are asked for while the gate is still open. */
    public static void checkGate(Context context) {
        AdManager manager = AdManager.instance;
        if (manager != null && canShow(context)) {
            manager.preloadAds(context);
        }
    }
}
