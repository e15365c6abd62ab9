/*
 * Builds a row holding a weather icon and text, and adds it under the clock content it inherits.
 * The row is filled from the saved weather preferences, not from any value passed in. A click
 * registers the widget as the weather screen's listener before starting that screen, so updates
 * made there call onUpdated. Detaching the widget removes that registration.
 */
package app.theme.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weather.widget.WidgetWeatherActivity;

import app.core2.WeatherListener;
import app.core2.WeatherLocation;

/** The digital clock with the saved place's weather under it; a click opens the weather screen. */
public class WeatherWidgetView extends DigitalClockWidgetView implements WeatherListener {
    public final ImageView weatherIcon;
    public final TextView weatherText;

    public WeatherWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs, 6);
        LinearLayout row = new LinearLayout(context);
        weatherIcon = new ImageView(context);
        row.addView(weatherIcon, new LinearLayout.LayoutParams(48, 48));
        weatherText = text(row, 14);
        content.addView(row);
        setOnClickListener(v -> {
            WidgetWeatherActivity.setWeatherListener(this);
            WidgetWeatherActivity.start(getContext());
        });
        // Fills the row at once from the saved location, before any weather update has arrived.
        onUpdated(null);
    }

    @Override
    public String getTitle() {
        return "Weather";
    }

    @Override
    protected void onDetachedFromWindow() {
        WidgetWeatherActivity.removeWeatherListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onUpdated(WeatherLocation ignored) {
        // The argument is never read: every update reloads the location from the preferences.
        WeatherLocation l = WidgetWeatherActivity.loadLocation(WidgetWeatherActivity.getWeatherPrefs(getContext()), null);
        weatherText.setText(l == null ? "" : l.city + "  " + l.temperature + "°");
        // With no saved location the text is cleared, but an icon set earlier stays; a zero icon
        // resource also leaves the old icon in place.
        if (l != null && l.getIconRes() != 0) weatherIcon.setImageResource(l.getIconRes());
    }
}
