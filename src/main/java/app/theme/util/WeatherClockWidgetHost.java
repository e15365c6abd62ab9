/*
 * Launcher widget host view that reports no title and exposes a weather clock view through
 * getWidgetView.
 */
package app.theme.util;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.widget.SamsungWeatherClockView;

public final class WeatherClockWidgetHost extends LauncherKKWidgetHostView {
    public SamsungWeatherClockView weatherClockView;

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Returns the weatherClockView field as it is. The constructor never sets it, so it is null
     * until something assigns it.
     */
    public SamsungWeatherClockView getWidgetView() {
        SamsungWeatherClockView samsungWeatherClockView = this.weatherClockView;
        return samsungWeatherClockView != null ? samsungWeatherClockView : null;
    }

    public WeatherClockWidgetHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
