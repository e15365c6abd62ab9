package homewidget;

import android.content.Context;
import android.util.AttributeSet;

import com.weather.widget.LiuDigtalClock;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/** Desktop host of the weather clock (LiuDigtalClock or its 4x2 form), kept in clockView. */
public class LiuWeatherWidgetView extends LauncherKKWidgetHostView {
    public LiuDigtalClock clockView;

    public LiuWeatherWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getTitle() {
        return "Weather Clock";
    }
}
