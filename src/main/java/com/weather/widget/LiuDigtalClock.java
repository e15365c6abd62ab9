/*
 * Builds a column of time, date and a row holding the weather icon and temperature. While attached
 * it listens to clock ticks, to any change in the weather preferences (which reloads the saved
 * place), and to ACTION_COLOR_CHANGE broadcasts through DispatchReceiver kind 13;
 * onDetachedFromWindow drops all three. Text colour comes by two paths: in auto mode
 * onPalettesLoaded picks dark or light text from the wallpaper's palette, and with mDark or mLight
 * set onWallpaperChange reapplies the fixed colour. The icon takes the text colour as its tint
 * only when userLiveWeatherIcon is false.
 */
package com.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.provider.AlarmClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import androidx.palette.graphics.Palette;

import app.core2.WeatherLocation;
import app.receiver.DispatchReceiver;
import app.ui2.TimeChangeListener;
import app.ui2.TimeTickRegistry;
import app.ui2.WallpaperChangeListener;
import com.welrovan.os14.launcher.util.AutoChangeColorUtil;

/**
 * Digital clock of the weather widget: time, date, and the saved place's weather icon and
 * temperature. Its text is dark, light, or (auto) follows the wallpaper; a click opens the clock app.
 */
public class LiuDigtalClock extends LinearLayout implements TimeChangeListener, WallpaperChangeListener, View.OnClickListener,
        android.content.SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Dark text goes on light wallpapers and light text on dark ones; both are ARGB values.
     */
    public int mDarkColor = 0xFF222222;
    public int mLightColor = 0xFFFFFFFF;
    public boolean userLiveWeatherIcon = true;
    /**
     * When both mDark and mLight are set, onWallpaperChange uses the dark colour.
     */
    boolean mAuto = true, mDark, mLight;
    /**
     * Null until updateWeather finds a saved place, and null again whenever none is saved.
     */
    WeatherLocation mWeather;
    final TextView mTime, mDate, mTemp;
    final ImageView mIcon;
    /** The weather screen's text colour choice ("extra_color": Auto, Dark or Light), heard through DispatchReceiver kind 13. */
    public static final String ACTION_COLOR_CHANGE = "action_weather_widget_color_change";
    DispatchReceiver colorReceiver;

    public LiuDigtalClock(Context context) {
        this(context, null);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mTime = new TextView(context);
        mTime.setTextSize(48);
        mDate = new TextView(context);
        LinearLayout weather = new LinearLayout(context);
        weather.setGravity(Gravity.CENTER_VERTICAL);
        mIcon = new ImageView(context);
        mTemp = new TextView(context);
        // The icon is 60 x 60 pixels, not dp.
        weather.addView(mIcon, new LayoutParams(60, 60));
        weather.addView(mTemp);
        addView(mTime);
        addView(mDate);
        addView(weather);
        setOnClickListener(this);
        // Only the time and date are set here; the weather waits for attach.
        updateClock(this);
    }

    /** The system clock app (alarms screen). */
    public static Intent getClockIntent(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is needed when the view's context is not an Activity.
        return new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void onClockClick(LiuDigtalClock clock, View view) {
        // Any failure is swallowed, such as when no app handles the alarms screen, so a tap never
        // throws.
        try {
            clock.getContext().startActivity(getClockIntent(clock.getContext()));
        } catch (Exception ignored) {
        }
    }

    public static void updateClock(LiuDigtalClock clock) {
        Context c = clock.getContext();
        Date now = new Date();
        clock.mTime.setText(DateFormat.getTimeFormat(c).format(now));
        // Gives the full weekday name, the short month name and the day without a leading zero, in
        // the default locale. The order is fixed by the pattern and does not follow the locale.
        clock.mDate.setText(DateFormat.format("EEEE, MMM d", now));
    }

    public static void setAuto(LiuDigtalClock clock, boolean auto) {
        clock.mAuto = auto;
    }

    public static void setDark(LiuDigtalClock clock, boolean dark) {
        clock.mDark = dark;
    }

    public static void setLight(LiuDigtalClock clock, boolean light) {
        clock.mLight = light;
    }

    public static boolean isAutoTextColor(LiuDigtalClock clock) {
        return clock.mAuto;
    }

    public static boolean isDarkTextColor(LiuDigtalClock clock) {
        return clock.mDark;
    }

    public static boolean isLightTextColor(LiuDigtalClock clock) {
        return clock.mLight;
    }

    public static WeatherLocation getWeather(LiuDigtalClock clock) {
        return clock.mWeather;
    }

    public static Context getClockContext(LiuDigtalClock clock) {
        return clock.getContext();
    }

    public void setWeatherColorModeIsAuto(boolean auto) {
        mAuto = auto;
    }

    public void updateTextColor(int color) {
        mTime.setTextColor(color);
        mDate.setTextColor(color);
        mTemp.setTextColor(color);
    }

    /** Shows the weather icon, tinted like the text when the live icons are off. */
    public void updateImageColor(int iconRes) {
        // A value of 0 (no saved place) keeps whatever image the icon already has.
        if (iconRes != 0) mIcon.setImageResource(iconRes);
        // The tint reads mTime's current colour, and updateTextColor does not re-tint. So the icon
        // picks up a new text colour only on the next call here.
        if (userLiveWeatherIcon) mIcon.clearColorFilter();
        else mIcon.setColorFilter(mTime.getCurrentTextColor(), PorterDuff.Mode.SRC_IN);
    }

    /** Reloads the saved place and shows its temperature and icon. */
    public void updateWeather() {
        mWeather = WidgetWeatherActivity.loadLocation(WidgetWeatherActivity.getWeatherPrefs(getContext()), null);
        // The stored temperature is shown as is with a degree sign; no place or no temperature
        // leaves the line empty.
        mTemp.setText(mWeather == null || mWeather.temperature == null ? "" : mWeather.temperature + "°");
        updateImageColor(mWeather == null ? 0 : mWeather.getIconRes());
    }

    @Override
    public void onWallpaperChange() {
        // With neither flag set (auto mode) nothing happens here, and the colour then comes from
        // onPalettesLoaded.
        if (mDark || mLight) updateTextColor(mDark ? mDarkColor : mLightColor);
    }

    @Override
    public void onClick(View v) {
        onClockClick(this, v);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateClock(this);
        updateWeather();
        TimeTickRegistry.register(getContext(), this);
        WidgetWeatherActivity.getWeatherPrefs(getContext()).registerOnSharedPreferenceChangeListener(this);
        // A new receiver is made on each attach and unregistered in onDetachedFromWindow, so
        // attach and detach must alternate.
        colorReceiver = new DispatchReceiver(this, 13);
        compat.ReceiverCompat.registerReceiver(getContext(), colorReceiver, new IntentFilter(ACTION_COLOR_CHANGE), 4);
    }

    /** A place searched in the weather screen (from any weather widget) shows at once. */
    @Override
    public void onSharedPreferenceChanged(android.content.SharedPreferences prefs, String key) {
        // The key is ignored: every change reloads the place, including the weather screen's own
        // saves.
        updateWeather();
    }

    @Override
    protected void onDetachedFromWindow() {
        WidgetWeatherActivity.getWeatherPrefs(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        getContext().unregisterReceiver(colorReceiver);
        TimeTickRegistry.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onTimeTick() {
        updateClock(this);
    }

    @Override
    public void onTimeChange() {
        updateClock(this);
    }

    @Override
    public void onDateChange() {
        updateClock(this);
    }

    /** The wallpaper's palettes are loaded: with auto text color the first one picks dark or light text. */
    public static void onPalettesLoaded(LiuDigtalClock clock, Palette[] palettes) {
        if (isAutoTextColor(clock) && palettes[0] != null) {
            // Only the first palette counts, so palettes must hold at least one entry. A
            // superlight palette gets the dark colour, any other palette the light one.
            clock.updateTextColor(AutoChangeColorUtil.isSuperLight(palettes[0]) ? clock.mDarkColor : clock.mLightColor);
        }
    }
}
