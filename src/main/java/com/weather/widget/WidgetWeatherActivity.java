/*
 * Static helpers read and write the weather preferences: the saved place's fields, the raw service
 * answer and its update time; the clocks load the place through loadLocation. On this screen, a
 * search stores the typed name in city and locationKey and hides the result. loadData then fetches
 * on a worker thread and posts back to the main thread. There an answer from an older search is
 * dropped, a good answer has its raw data saved, and handleMessage (message 105) either shows no
 * data or saves the place and time, makes the place current, refreshes the text and tells the
 * single static listener.
 */
package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;


import app.core2.HourlyForecastList;
import app.core2.WeatherFetchTask;
import app.core2.WeatherListener;
import app.core2.WeatherLocation;
import weather.WeatherParser;

/**
 * The weather screen that the weather widgets open: shows the saved place and its weather, and
 * looks up another place by name. The weather is saved in "widget_weather_preference".
 */
public class WidgetWeatherActivity extends Activity implements Handler.Callback {
    /**
     * One listener serves the whole process: setting another replaces it, and it outlives any
     * instance of this screen.
     */
    private static WeatherListener sListener;
    public Handler handler = new Handler(Looper.getMainLooper(), this);
    public String locationKey;
    public WeatherLocation currentLocation;
    /**
     * Replaced by each search; loadData compares its identity to drop answers from older searches.
     */
    public WeatherLocation city;
    public EditText cityInput;
    public Button actionView;
    public TextView content;

    public static SharedPreferences getWeatherPrefs(Context context) {
        return context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE);
    }

    /** The saved place, or def when none was chosen. */
    public static WeatherLocation loadLocation(SharedPreferences prefs, WeatherLocation def) {
        String id = prefs.getString("city_id", null);
        // A missing or empty city_id means no place was chosen.
        if (TextUtils.isEmpty(id)) return def;
        WeatherLocation l = new WeatherLocation();
        l.cityId = id;
        // The name defaults to the id, which for a searched place is the typed name anyway.
        l.city = l.name = prefs.getString("city", id);
        l.country = prefs.getString("country", "");
        l.temperature = prefs.getString("current_temp", null);
        l.hightT = prefs.getString("high_temp", null);
        l.lowT = prefs.getString("low_temp", null);
        l.weatherDesc = prefs.getString("weather_desc", null);
        // The code is -1 when none was saved.
        l.iconIndex = prefs.getInt("weather_code", -1);
        return l;
    }

    public static void saveWeatherInfo(WeatherLocation l, SharedPreferences.Editor e) {
        // All fields go through one editor and one apply. SharedPreferences removes a key that is
        // put with a null string, so a null temperature reads back as null.
        e.putString("city_id", l.cityId).putString("city", l.city).putString("country", l.country)
                .putString("current_temp", l.temperature).putString("high_temp", l.hightT).putString("low_temp", l.lowT)
                .putString("weather_desc", l.weatherDesc).putInt("weather_code", l.iconIndex).apply();
    }

    public static String loadWeatherData(SharedPreferences prefs) {
        return prefs.getString("weather_data", "");
    }

    public static void saveWeatherData(String json, SharedPreferences.Editor e) {
        e.putString("weather_data", json).apply();
    }

    public static void saveUpdateTime(long time, SharedPreferences.Editor e) {
        e.putLong("update_time", time).apply();
    }

    /** Fetches the weather answer of a place from the weather service (throws when it can't). */
    public static String loadWeatherData(String cityId) throws Exception {
        WeatherLocation place = new WeatherLocation();
        place.cityId = cityId;
        // The request place carries only the id, which for a search is the typed name.
        return WeatherFetchTask.download(WeatherParser.buildRequestUrl(place));
    }

    public static HourlyForecastList loadHourlyForecast(Context context, WeatherLocation location) {
        try {
            // Any failure, including a failure to parse the saved answer, gives null.
            return WeatherParser.parse(loadWeatherData(getWeatherPrefs(context)), location);
        } catch (Exception e) {
            return null;
        }
    }

    /** Fahrenheit text to Celsius text, e.g. "68" gives "20"; text that is no number stays. */
    public static String toCelsius(String f) {
        try {
            // Rounds half up: "33" gives round(0.56) = 1, and "-40" stays -40. A null input throws
            // inside the try and comes back as null.
            return String.valueOf(Math.round((Float.parseFloat(f.trim()) - 32f) * 5f / 9f));
        } catch (Exception e) {
            return f;
        }
    }

    public static void setWeatherListener(WeatherListener listener) {
        sListener = listener;
    }

    /** Forgets listener if the screen still reports to it (a weather widget leaving the desktop). */
    public static void removeWeatherListener(WeatherListener listener) {
        // Compared by identity, so a different listener set later is kept.
        if (sListener == listener) sListener = null;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WidgetWeatherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        cityInput = new EditText(this);
        cityInput.setHint(R.string.weather_city_hint);
        actionView = new Button(this);
        actionView.setText(R.string.weather_search);
        content = new TextView(this);
        root.addView(cityInput);
        root.addView(actionView);
        root.addView(content);
        root.addView(textColorChoice());
        setContentView(root);
        // Read before showWeather so the saved place shows at once.
        currentLocation = loadLocation(getWeatherPrefs(this), null);
        actionView.setOnClickListener(v -> {
            String name = cityInput.getText().toString().trim();
            if (name.isEmpty()) return;
            city = new WeatherLocation();
            // The typed name serves as the id, city and display name of the new place.
            city.cityId = city.city = city.name = locationKey = name;
            // Stays hidden until handleMessage answers, with either data or the no-data text.
            content.setVisibility(android.view.View.INVISIBLE);
            loadData();
        });
        showWeather();
    }

    /**
     * The weather widgets' text colour: following the wallpaper (Auto), Dark or Light. It is kept for the widgets
     * built later (pref_color_mode_auto, pref_widget_color) and told to the clocks on the desktop ("extra_color").
     */
    RadioGroup textColorChoice() {
        String[] modes = {"Auto", "Dark", "Light"};
        int[] labels = {R.string.weather_text_auto, R.string.weather_text_dark, R.string.weather_text_light};
        RadioGroup group = new RadioGroup(this);
        for (int i = 0; i < modes.length; i++) {
            RadioButton choice = new RadioButton(this);
            // Ids 1 to 3 map to modes[id - 1] in the change listener.
            choice.setId(i + 1);
            choice.setText(labels[i]);
            group.addView(choice);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Auto wins when its flag is set. Otherwise the stored colour decides: 0xFF222222 checks
        // Dark, and any other value checks Light.
        group.check(prefs.getBoolean("pref_color_mode_auto", true) ? 1 : prefs.getInt("pref_widget_color", 0xFFFFFFFF) == 0xFF222222 ? 2 : 3);
        group.setOnCheckedChangeListener((g, id) -> {
            // White is stored for both Auto and Light. setPackage keeps the broadcast inside this
            // app.
            prefs.edit().putBoolean("pref_color_mode_auto", id == 1).putInt("pref_widget_color", id == 2 ? 0xFF222222 : 0xFFFFFFFF).apply();
            sendBroadcast(new Intent(LiuDigtalClock.ACTION_COLOR_CHANGE).setPackage(getPackageName()).putExtra("extra_color", modes[id - 1]));
        });
        return group;
    }

    /** Looks up the weather of locationKey in the background; the answer comes back as message 105. */
    public void loadData() {
        if (TextUtils.isEmpty(locationKey)) return;
        // Copied so the thread and the stale check keep this search's values even if another
        // search starts meanwhile.
        String key = locationKey;
        WeatherLocation place = city;
        new Thread(() -> {
            HourlyForecastList list = null;
            String json = null;
            try {
                json = loadWeatherData(key);
                list = WeatherParser.parse(json, place);
            } catch (Exception e) {
                e.printStackTrace();
            }
            HourlyForecastList answer = list;
            String data = json;
            // Posted to the main thread, where city is written, so the identity check and the
            // saves do not race with a new search.
            handler.post(() -> {
                // The answer of a place that a later search replaced is dropped.
                if (place != city) return;
                // Raw data is saved only for an answer that parsed.
                if (answer != null) saveWeatherData(data, getWeatherPrefs(this).edit());
                handleMessage(Message.obtain(handler, 105, answer));
            });
        }).start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 105) return false;
        content.setVisibility(android.view.View.VISIBLE);
        if (msg.obj == null) {
            content.setText(R.string.weather_no_data);
            return true;
        }
        SharedPreferences prefs = getWeatherPrefs(this);
        // Writing the place fires the preference listeners, so attached weather clocks reload it.
        saveWeatherInfo(city, prefs.edit());
        saveUpdateTime(WeatherParser.getUpdateTime(), prefs.edit());
        currentLocation = city;
        showWeather();
        // The listener is told after the place is saved, so a listener that reads the preferences
        // sees the new place.
        if (sListener != null) sListener.onUpdated(city);
        return true;
    }

    private void showWeather() {
        WeatherLocation l = currentLocation;
        content.setText(l == null ? getString(R.string.weather_no_data)
                : l.city + "  " + l.temperature + "°  " + (l.weatherDesc == null ? "" : l.weatherDesc));
    }
}
