/*
 * Launcher weather widget that fetches a report, shows current conditions and a forecast list, and
 * reacts to unit and refresh preferences. A network request runs in a WeatherFetchTask that holds
 * only a weak reference back to the view. A success with request code 102 stores the raw response
 * in the weather preferences, parses it and passes the report to setWeatherData, which reveals the
 * content and fills the text views and forecast rows. onUpdated takes another path and reads the
 * saved location and response back from preferences. The constructor sets no fields, so prefs, the
 * child views and the adapter must be assigned before the attach, click, theme or preference
 * callbacks run.
 */
package app.launcher.panel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.os14.slidingmenu.lib.BlurConstraintLayoutWidget;
import com.weather.widget.WidgetWeatherActivity;

import weather.WeatherParser;

import java.util.Objects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.core2.CurrentConditions;
import app.core2.DailyForecast;
import app.core2.HourlyForecastList;
import app.core2.WeatherFetchTask;
import app.core2.WeatherListener;
import app.core2.WeatherLocation;
import app.core2.WeatherRequestCallback;
import com.welrovan.os14.launcher.R;

public final class WeatherWidgetView extends BlurConstraintLayoutWidget implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener, WeatherListener, WeatherRequestCallback {
    public SharedPreferences prefs;
    /**
     * Refresh interval in milliseconds, derived from an hour count in preferences; while it is 0,
     * refreshWeather treats the data as stale.
     */
    public int refreshIntervalMs;
    public Context appContext;
    public boolean useFahrenheit;
    public WeatherLocation location;
    public WeatherFetchTask fetchTask;
    public AppCompatImageView expandIcon;
    public LinearLayout forecastContainer;
    public ForecastAdapter forecastAdapter;
    public HourlyForecastList weatherReport;
    public ImageView conditionIcon;
    public TextView cityView;
    public TextView timeView;
    public TextView currentTempView;
    public TextView descriptionView;
    public TextView detailView;
    public ConstraintLayout contentLayout;
    public TextView highLowView;
    public View placeholderView;
    /**
     * Set by setWeatherData and never cleared here; it gates the freshness check in
     * refreshWeather.
     */
    public boolean hasData;
    public boolean expanded;
    public long lastUpdateTime;
    /**
     * Once data has been shown, opening the detail screen passes have_history.
     */
    public boolean hasHistory;

    public WeatherWidgetView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    private void getGoogleWeather() {
    }

    /**
     * The update time is stamped before the location check, so a call without a usable city id
     * still resets the refresh clock. A running task is cancelled before a new one starts, with an
     * interrupt requested only if that task was not already cancelled.
     */
    private void getYahooWeather() {
        this.lastUpdateTime = System.currentTimeMillis();
        WeatherLocation location = this.location;
        if (location != null && !TextUtils.isEmpty(location.cityId)) {
            String url = WeatherParser.buildRequestUrl(this.location);
            AsyncTask existingTask = this.fetchTask;
            if (existingTask != null) {
                existingTask.cancel(!existingTask.isCancelled());
            }
            this.fetchTask = new WeatherFetchTask();
            // The weak reference lets the view be collected while the request is in flight.
            WeakReference viewRef = new WeakReference<>(this);
            WeatherFetchTask fetchTask2 = this.fetchTask;
            fetchTask2.listenerRef = viewRef;
            // Code 102 is the only request code that asyncRequestSuccess acts on.
            fetchTask2.requestCode = 102;
            fetchTask2.execute(new String[]{url});
        }
    }

    /**
     * Builds at most six rows from the start of the list: ten daily entries give six rows and four
     * give four. A non-numeric icon code throws out of this method before the adapter is touched,
     * so the previous rows stay.
     */
    private void setListDailyFakeHourlyForecast(List dailyForecasts) {
        if (dailyForecasts != null) {
            ArrayList forecastDays = new ArrayList();
            for (int i = 0; i < 6 && i < dailyForecasts.size(); i++) {
                DailyForecast dailyForecast = (DailyForecast) dailyForecasts.get(i);
                ForecastDay fd = new ForecastDay();
                fd.highTemp = dailyForecast.high;
                fd.lowTemp = dailyForecast.low;
                String summary = dailyForecast.summary;
                fd.iconIndex = Integer.parseInt(dailyForecast.iconCode);
                fd.summary = summary;
                forecastDays.add(fd);
            }
            ForecastAdapter adapter = this.forecastAdapter;
            adapter.items = forecastDays;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Recolors every text view and the expand arrow with the content text color and records the
     * theme in the adapter. The adapter applies white text only when it creates a holder, so
     * rebinding here does not recolor rows that already exist.
     */
    @Override
    public void onThemeChanged(final boolean darkBackground) {
        super.onThemeChanged(darkBackground);
        AppCompatImageView appCompatImageView = this.expandIcon;
        if (appCompatImageView != null) {
            appCompatImageView.setColorFilter(this.getContentTextColor());
        }
        ForecastAdapter forecastAdapter = this.forecastAdapter;
        forecastAdapter.darkBackground = darkBackground;
        int textColor = this.getContentTextColor();
        this.currentTempView.setTextColor(textColor);
        ((TextView) this.placeholderView.findViewById(R.id.placeholder_text)).setTextColor(textColor);
        this.highLowView.setTextColor(textColor);
        this.descriptionView.setTextColor(textColor);
        this.cityView.setTextColor(textColor);
        this.timeView.setTextColor(textColor);
        this.detailView.setTextColor(textColor);
        this.expandIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_cv_arrow_up));
        this.expandIcon.setColorFilter(textColor);
        forecastAdapter.notifyDataSetChanged();
    }

    public void asyncRequestError(Exception exception) {
    }

    /**
     * The raw response is saved before parsing so that onUpdated can rebuild the report later. A
     * null parse keeps the previous report, and setWeatherData then returns early; a parse
     * exception is printed and leaves the display unchanged.
     */
    public void asyncRequestSuccess(String response, int requestCode) {
        if (requestCode == 102) {
            WidgetWeatherActivity.saveWeatherData(response, WidgetWeatherActivity.getWeatherPrefs(getContext()).edit());
            try {
                HourlyForecastList report = WeatherParser.parse(response, this.location);
                if (report != null) {
                    this.weatherReport = report;
                }
                setWeatherData(report);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Preference values are stored as strings. A missing key reads as "1", and any failure,
     * including a non-numeric value or a null prefs field, also gives 1: "3" gives 3 and "x" gives
     * 1.
     */
    public int readIntPref(String key) {
        try {
            return Integer.parseInt(this.prefs.getString(key, "1"));
        } catch (Throwable e) {
            return 1;
        }
    }

    /**
     * Each step writes one view, and the catch only prints, so a failure part way through leaves
     * the earlier views updated and the later ones stale.
     */
    public void updateTextViews() {
        if (weatherReport == null) return;
        try {
            CurrentConditions currentConditions = weatherReport.current;
            // The city name wins. The area name is used only when the city is empty, and if both
            // are empty the old text stays.
            if (!TextUtils.isEmpty((String) currentConditions.cityName)) {
                this.cityView.setText((String) currentConditions.cityName);
            } else if (!TextUtils.isEmpty((String) currentConditions.areaName)) {
                this.cityView.setText((String) currentConditions.areaName);
            }
            // The first hour's time is multiplied by 1000 to turn seconds into milliseconds, then
            // formatted as 24-hour HH:mm.
            String time = android.text.format.DateFormat.format("HH:mm", weatherReport.getFirstHour().time * 1000).toString();
            this.timeView.setText(this.getResources().getString(R.string.weather_updated_time, time));
            int conditionIconRes = location.getIconRes();
            // A location icon of 0 is replaced by a fixed fallback resource.
            if (conditionIconRes == 0) conditionIconRes = 2131234522;
            conditionIcon.setImageResource(conditionIconRes);
            currentTempView.setText(location.temperature);
            descriptionView.setText(weatherReport.description);
            // With no daily forecasts, the high/low view keeps its old text.
            if (weatherReport.dailyForecasts.size() <= 0) return;
            String highLow;
            if (useFahrenheit) {
                // Shown as low then high: a low of 12 and a high of 20 give "12° / 20°". When
                // useFahrenheit is set, both values go through toCelsius first.
                highLow = WidgetWeatherActivity.toCelsius(((DailyForecast) weatherReport.dailyForecasts.get(0)).low) + "° / " + WidgetWeatherActivity.toCelsius(((DailyForecast) weatherReport.dailyForecasts.get(0)).high) + "°";
            } else {
                highLow = ((DailyForecast) weatherReport.dailyForecasts.get(0)).low + "° / " + ((DailyForecast) weatherReport.dailyForecasts.get(0)).high + "°";
            }
            highLowView.setText(highLow);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The text views are refreshed here only when the last update is newer than both the
     * preference interval and 21600000 ms (six hours). With a one-hour interval and an update 30
     * minutes ago, both checks pass. setWeatherData runs either way and does nothing when no
     * report is held.
     */
    public void refreshWeather() {
        contentLayout.setVisibility(View.VISIBLE);
        if (hasData
                && System.currentTimeMillis() - lastUpdateTime < refreshIntervalMs
                && System.currentTimeMillis() - lastUpdateTime < 21600000) {
            updateTextViews();
        }
        setWeatherData(weatherReport);
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshWeather();
    }

    /**
     * The expand button flips expanded, turns the arrow to 90 or 0 degrees over 268 ms and
     * animates the forecast container. Separately from that switch, a click on the widget root or
     * on the second fixed id opens the detail activity and registers this view as its weather
     * listener, so onUpdated sees the changes.
     */
    public void onClick(View view) {
        Objects.toString(view);
        int id = view.getId();
        switch (id) {
            case R.id.expand:
                boolean expanded = !this.expanded;
                this.expanded = expanded;
                if (this.expanded) {
                    this.expandIcon.animate().rotation(90.0f).setDuration(268L).start();
                    animateExpand(this.forecastContainer, true);
                    break;
                } else {
                    this.expandIcon.animate().rotation(0.0f).setDuration(268L).start();
                    animateExpand(this.forecastContainer, false);
                    break;
                }
        }
        if (id == R.id.widget_weather_os14 || id == 2131364670) {
            Intent intent = new Intent(this.appContext, WidgetWeatherActivity.class);
            if (this.hasHistory) {
                intent.putExtra("have_history", true);
            }
            WidgetWeatherActivity.setWeatherListener(this);
            // The new-task flag lets the start succeed when appContext is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.appContext.startActivity(intent);
        }
    }

    /**
     * Unregistering here stops preference and weather callbacks from reaching a detached view.
     */
    public void onDetachedFromWindow() {
        this.prefs.unregisterOnSharedPreferenceChangeListener(this);
        WidgetWeatherActivity.removeWeatherListener(this);
        super.onDetachedFromWindow();
    }

    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // A switch on a null String throws NullPointerException, so a null key is dropped first.
        if (key == null) {
            return;
        }

        switch (key) {
            case "current_temp":
            case "city":
                updateTextViews();
                break;
            case "preference_unit":
                // A stored value of 1 sets useFahrenheit, and a new weather request is started.
                this.useFahrenheit = this.readIntPref(key) == 1;
                this.getGoogleWeather();
                this.getYahooWeather();
                break;
            case "preference_auto_refresh":
                // Converts hours to milliseconds: "3" gives 10800000, and an unreadable value
                // falls back to one hour.
                this.refreshIntervalMs = this.readIntPref(key) * 3600000;
                break;
        }
    }

    /**
     * The passed location is ignored. The saved location and the saved response are reloaded from
     * the weather preferences, and the view refreshes only when the location loads and the
     * response parses to a non-null report.
     */
    public void onUpdated(WeatherLocation updatedLocation) {
        Context context = this.appContext;
        SharedPreferences prefs = WidgetWeatherActivity.getWeatherPrefs(context);
        WeatherLocation location = WidgetWeatherActivity.loadLocation(prefs, null);
        if (location != null) {
            this.location = location;
            try {
                HourlyForecastList reportTemp = WeatherParser.parse(WidgetWeatherActivity.loadWeatherData(WidgetWeatherActivity.getWeatherPrefs(context)), location);
                if (reportTemp != null) {
                    this.weatherReport = reportTemp;
                    this.refreshWeather();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Swaps the placeholder for the content, marks data and history as present, and shows the
     * expand icon. The description is read from the field rather than the parameter; every caller
     * passes either the field or a report just stored in it.
     */
    public void setWeatherData(HourlyForecastList weatherReport) {
        if (weatherReport == null) return;
        findViewById(2131362665).setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);
        try {
            hasHistory = true;
            hasData = true;
            expandIcon.setVisibility(View.VISIBLE);
            descriptionView.setText(this.weatherReport.description);
            updateTextViews();

            ArrayList dailyForecasts = weatherReport.dailyForecasts;
            // A null or empty list leaves the forecast rows from the last report in place.
            if (dailyForecasts != null && !dailyForecasts.isEmpty()) {
                setListDailyFakeHourlyForecast(dailyForecasts);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
