package homewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/** Desktop host of the Galaxy-style weather widget, kept in weatherView. */
public class GalaxyWeatherHolderView extends LauncherKKWidgetHostView {
    public View weatherView;

    public GalaxyWeatherHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getTitle() {
        return "Weather";
    }
}
