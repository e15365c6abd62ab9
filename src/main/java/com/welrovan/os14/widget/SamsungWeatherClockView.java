/*
 * Builds its views in code and sends every update through refreshClock, which reads the clock and
 * reloads the stored weather place on each call. Attaching, the minute tick, time and date
 * changes, any weather preference change and a weather update all call it. As a result,
 * weatherInfo is the only state held between calls. Listeners are added on attach and removed on
 * detach, so a detached view gets no updates.
 */
package com.welrovan.os14.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weather.widget.WidgetWeatherActivity;

import java.util.Date;

import app.core2.WeatherLocation;
import app.ui2.TimeChangeListener;
import app.ui2.TimeTickRegistry;

/**
 * The S8-style weather clock (launcher_widget_s8_weather_clock_layout): time and date beside the
 * saved place's weather; it fades the time in when the clock refreshes. A click opens the weather screen.
 */
public class SamsungWeatherClockView extends LinearLayout implements TimeChangeListener, app.core2.WeatherListener,
        SharedPreferences.OnSharedPreferenceChangeListener {
    public Animator animator;
    public SharedPreferences prefs;
    public WeatherLocation weatherInfo;
    final TextView time, date, temp, place;
    final ImageView icon;

    public SamsungWeatherClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        prefs = WidgetWeatherActivity.getWeatherPrefs(context);
        LinearLayout clock = new LinearLayout(context), weather = new LinearLayout(context);
        clock.setOrientation(VERTICAL);
        weather.setOrientation(VERTICAL);
        time = new TextView(context);
        time.setTextSize(40);
        date = new TextView(context);
        icon = new ImageView(context);
        temp = new TextView(context);
        place = new TextView(context);
        clock.addView(time);
        clock.addView(date);
        weather.addView(temp);
        weather.addView(place);
        // Width 0 with weight 1 gives the clock column all the space the icon and the weather
        // column leave.
        addView(clock, new LayoutParams(0, -2, 1));
        // The size is 96 by 96 pixels, not dp, so the icon's on-screen size changes with screen
        // density.
        addView(icon, new LayoutParams(96, 96));
        addView(weather);
        setOnClickListener(new app.theme.util.ActionClickListener2(this, 1));
        refreshClock();
    }

    public void updateColor(int color) {
        for (TextView t : new TextView[]{time, date, temp, place}) t.setTextColor(color);
    }

    /** A new place chosen in the weather screen shows at once. */
    @Override
    public void onUpdated(WeatherLocation location) {
        refreshClock();
    }

    public void refreshClock() {
        Date now = new Date();
        // Follows the device's 12- or 24-hour setting.
        time.setText(DateFormat.getTimeFormat(getContext()).format(now));
        date.setText(DateFormat.format("EEE, MMM d", now));
        // Reloaded from prefs on every call rather than taken from onUpdated. A null result clears
        // the temperature and place texts.
        weatherInfo = WidgetWeatherActivity.loadLocation(prefs, null);
        WeatherLocation w = weatherInfo;
        // The "unit" preference picks the mark: "C" gives °C, and any other or missing value gives
        // °F. A missing or empty temperature shows nothing.
        temp.setText(w == null || TextUtils.isEmpty(w.temperature) ? "" : w.temperature + ("C".equals(prefs.getString("unit", "F")) ? "°C" : "°F"));
        place.setText(w == null ? "" : w.city);
        int res = w == null ? 0 : w.getIconRes();
        // With no place or no icon resource, the previous icon stays; it is not cleared.
        if (res != 0) icon.setImageResource(res);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshClock();
        TimeTickRegistry.register(getContext(), this);
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    /** A place searched in the weather screen from another weather widget shows too. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences changed, String key) {
        refreshClock();
    }

    @Override
    protected void onDetachedFromWindow() {
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        TimeTickRegistry.unregister(this);
        WidgetWeatherActivity.removeWeatherListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onTimeTick() {
        // Ending an unfinished fade jumps it to full alpha before the next one starts, so fades
        // never overlap.
        if (animator != null) animator.end();
        // Built before refreshClock and started after it, so the new time appears at 0.4 alpha and
        // brightens to 1 over 300 ms.
        animator = ObjectAnimator.ofFloat(time, "alpha", 0.4f, 1f).setDuration(300);
        refreshClock();
        animator.start();
    }

    @Override
    public void onTimeChange() {
        refreshClock();
    }

    @Override
    public void onDateChange() {
        refreshClock();
    }
}
