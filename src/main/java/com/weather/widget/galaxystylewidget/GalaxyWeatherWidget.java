/*
 * Shows the weather location stored in the weather preferences as an icon, a large temperature and
 * a column holding the place and the low/high pair. Every refresh goes through onUpdated, which
 * ignores its argument and reloads the location from those preferences. It runs at construction,
 * after any preference change, and when the weather screen calls back. The view listens to the
 * preferences only while attached, and sets itself as the weather listener just before each click
 * opens the weather screen.
 */
package com.weather.widget.galaxystylewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weather.widget.WidgetWeatherActivity;

import app.core2.WeatherListener;
import app.core2.WeatherLocation;

/**
 * Galaxy-style weather widget: the saved place, its icon, temperature and high/low. A click opens
 * the weather screen, which reports a new place back through onUpdated.
 */
public class GalaxyWeatherWidget extends LinearLayout implements WeatherListener,
        android.content.SharedPreferences.OnSharedPreferenceChangeListener {
    public Context hostContext;
    final ImageView icon;
    final TextView temp, place, highLow;
    boolean autoColor, night;

    public GalaxyWeatherWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new ImageView(context);
        temp = new TextView(context);
        temp.setTextSize(36);
        LinearLayout col = new LinearLayout(context);
        col.setOrientation(VERTICAL);
        place = new TextView(context);
        highLow = new TextView(context);
        col.addView(place);
        col.addView(highLow);
        addView(icon, new LayoutParams(120, 120));
        addView(temp);
        addView(col);
        setOnClickListener(v -> {
            // The listener is set before the screen starts, so a place chosen there reaches this
            // widget through onUpdated.
            WidgetWeatherActivity.setWeatherListener(this);
            WidgetWeatherActivity.start(hostContext);
        });
        // Fills the views from the stored location right away, before any preference change or
        // callback.
        onUpdated(null);
    }

    /** Auto colour follows the night mode: light text at night, dark text by day; else light text. */
    public void updateColorMode(boolean auto, boolean nightMode) {
        autoColor = auto;
        night = nightMode;
        // Dark grey only when auto is on and it is day; auto=false with night=false still gives
        // white.
        int color = auto && !nightMode ? 0xFF222222 : 0xFFFFFFFF;
        temp.setTextColor(color);
        place.setTextColor(color);
        highLow.setTextColor(color);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        WidgetWeatherActivity.getWeatherPrefs(getContext()).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        WidgetWeatherActivity.getWeatherPrefs(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        // Both hooks are dropped, so a detached widget gets no more preference or weather
        // callbacks.
        WidgetWeatherActivity.removeWeatherListener(this);
        super.onDetachedFromWindow();
    }

    /** A place searched in the weather screen from another weather widget shows too. */
    @Override
    public void onSharedPreferenceChanged(android.content.SharedPreferences prefs, String key) {
        onUpdated(null);
    }

    @Override
    public void onUpdated(WeatherLocation ignored) {
        WeatherLocation l = WidgetWeatherActivity.loadLocation(WidgetWeatherActivity.getWeatherPrefs(getContext()), null);
        // With no stored location only the place text changes; the temperature, low/high and icon
        // keep what they showed.
        if (l == null) {
            place.setText(com.welrovan.os14.launcher.R.string.weather_no_data);
            return;
        }
        place.setText(l.city);
        // A null temperature clears the text instead of showing "null°".
        temp.setText(l.temperature == null ? "" : l.temperature + "°");
        highLow.setText(l.lowT == null ? "" : l.lowT + "° / " + l.hightT + "°");
        int res = l.getIconRes();
        // A zero resource id leaves the previous icon in place.
        if (res != 0) icon.setImageResource(res);
    }
}
