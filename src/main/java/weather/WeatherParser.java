package weather;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.io.Closeable;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core2.CurrentConditions;
import app.core2.DailyForecast;
import app.core2.HourlyForecast;
import app.core2.HourlyForecastList;
import app.core2.WeatherLocation;
import com.welrovan.theme.store.config.ThemeConfigService;

/**
 * Weather answers: the request URL for a place and the parse of its JSON answer
 * ({"current":{...},"hourly":[...],"daily":[...]}), plus the eye-protection schedule preferences and
 * quiet stream closing that its callers share.
 */
public class WeatherParser {
    /** The weather service (the host stays; "store.server" may point it elsewhere, as the store's hosts). */
    public static final String WEATHER_URL = "https://weather.example/forecast";
    private static long updateTime;

    public static String buildRequestUrl(WeatherLocation location) {
        return ThemeConfigService.url(Uri.parse(WEATHER_URL).buildUpon().appendQueryParameter("city", location.cityId).build().toString());
    }

    /** The update time of the last parsed answer (ms), 0 before any. */
    public static long getUpdateTime() {
        return updateTime;
    }

    public static HourlyForecastList parse(String json) throws Exception {
        return parse(json, null);
    }

    /** As parse, but a failed parse gives null (the sidebar's weather then stays as it is). */
    public static HourlyForecastList parseForecast(String json, WeatherLocation location) {
        try {
            return parse(json, location);
        } catch (Exception e) {
            return null;
        }
    }

    /** Parses an answer; an empty one gives null. Fills the location's current values when given. */
    public static HourlyForecastList parse(String json, WeatherLocation location) throws Exception {
        if (json == null || json.isEmpty()) return null;
        JSONObject root = new JSONObject(json);
        HourlyForecastList list = new HourlyForecastList();
        JSONObject cur = root.optJSONObject("current");
        if (cur != null) {
            CurrentConditions c = list.current;
            c.cityName = cur.optString("city", null);
            c.areaName = cur.optString("area", null);
            c.temperature = cur.optString("temperature", null);
            c.weatherCode = cur.optString("code", "48");
            list.description = cur.optString("description", null);
            updateTime = cur.optLong("updated", System.currentTimeMillis());
        }
        JSONArray hours = root.optJSONArray("hourly");
        for (int i = 0; hours != null && i < hours.length(); i++) {
            JSONObject o = hours.getJSONObject(i);
            HourlyForecast h = new HourlyForecast();
            h.time = o.optLong("time");
            h.temp = o.optString("temp");
            h.code = o.optInt("code", -1);
            list.forecasts.add(h);
        }
        JSONArray days = root.optJSONArray("daily");
        for (int i = 0; days != null && i < days.length(); i++) {
            JSONObject o = days.getJSONObject(i);
            DailyForecast d = new DailyForecast();
            d.high = o.optString("high");
            d.low = o.optString("low");
            d.summary = o.optString("summary");
            d.iconCode = o.optString("code", "48");
            list.dailyForecasts.add(d);
        }
        if (location != null) {
            location.temperature = list.current.temperature;
            location.weatherDesc = list.description;
            location.iconIndex = Math.min(48, Integer.parseInt(list.current.weatherCode));
            if (!list.dailyForecasts.isEmpty()) {
                location.hightT = list.dailyForecasts.get(0).high;
                location.lowT = list.dailyForecasts.get(0).low;
            }
        }
        return list;
    }

    private static SharedPreferences prefs(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public static boolean isTimingEnabled(Context ctx) {
        return prefs(ctx).getBoolean("pref_protection_timing", false);
    }

    /** "H:mm" */
    public static String getStartTime(Context ctx) {
        return prefs(ctx).getString("pref_eye_protection_start_time", "22:00");
    }

    /** "H:mm" */
    public static String getEndTime(Context ctx) {
        return prefs(ctx).getString("pref_eye_protection_end_time", "7:00");
    }

    public static void setQuaveTroEnabled(Context ctx, boolean enabled) {
        prefs(ctx).edit().putBoolean("pref_eye_protection", enabled).apply();
    }

    public static void close(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
