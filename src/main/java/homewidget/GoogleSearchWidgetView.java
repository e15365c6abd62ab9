package homewidget;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import app.core2.WeatherListener;
import app.core2.WeatherLocation;
import app.ui2.UiUtils;

/**
 * Search widget (Google style): the saved place's weather above a search bar. A tap on the weather opens the
 * weather screen (which tells this widget when the place changes); a tap on the bar starts a web search.
 */
public class GoogleSearchWidgetView extends LauncherKKWidgetHostView implements WeatherListener {
    public final TextView weatherView;
    public final TextView searchBar;

    public GoogleSearchWidgetView(Context context) {
        super(context, null);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        weatherView = new TextView(context);
        weatherView.setTextColor(0xFFFFFFFF);
        weatherView.setOnClickListener(v -> {
            WidgetWeatherActivity.start(contextOf(this));
            WidgetWeatherActivity.setWeatherListener(this);
        });
        searchBar = IosSearchWidgetView.searchBar(this, context);
        content.addView(weatherView);
        content.addView(searchBar, new LinearLayout.LayoutParams(-1, -2));
        addView(content, new LayoutParams(-1, -1));
        onUpdated(null);
    }

    public static Context contextOf(GoogleSearchWidgetView view) {
        return view.getContext();
    }

    /** Starts the system's web search (its query box) from the widget. */
    static void startSearch(Context context) {
        UiUtils.startActivitySafely(context, new Intent(Intent.ACTION_WEB_SEARCH)
                .putExtra(SearchManager.QUERY, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public String getTitle() {
        return "Search";
    }

    @Override
    protected void onDetachedFromWindow() {
        WidgetWeatherActivity.removeWeatherListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onUpdated(WeatherLocation ignored) {
        weatherView.setText(weatherLine(getContext()));
    }

    /** "City  21°" of the saved place; empty when none is saved. */
    static String weatherLine(Context context) {
        WeatherLocation l = WidgetWeatherActivity.loadLocation(WidgetWeatherActivity.getWeatherPrefs(context), null);
        return l == null ? "" : l.city + "  " + l.temperature + "°";
    }
}
