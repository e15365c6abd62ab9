/*
 * Stacks a date line above a weather line; both stay empty until onUpdated is first called. Each
 * call rewrites both, from the current clock and from the saved place through
 * GoogleSearchWidgetView.weatherLine.
 */
package homewidget;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import app.core2.WeatherListener;
import app.core2.WeatherLocation;

/** News widget: today's date and the saved place's weather as its header; onUpdated refreshes them. */
public class NewsWidgetView extends LauncherKKWidgetHostView implements WeatherListener {
    public final TextView dateView, weatherView;

    public NewsWidgetView(Context context) {
        super(context, null);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        dateView = new TextView(context);
        weatherView = new TextView(context);
        content.addView(dateView);
        content.addView(weatherView);
        addView(content, new LayoutParams(-1, -1));
    }

    @Override
    public void onUpdated(WeatherLocation ignored) {
        // The pattern gives the full weekday and month names in the default locale, for example
        // "Monday, March 3".
        dateView.setText(DateFormat.format("EEEE, MMMM d", System.currentTimeMillis()));
        // The passed location is ignored; the weather line is reloaded from the stored preferences
        // each time.
        weatherView.setText(GoogleSearchWidgetView.weatherLine(getContext()));
    }

    @Override
    public String getTitle() {
        return "News";
    }
}
