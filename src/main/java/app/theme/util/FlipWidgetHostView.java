package app.theme.util;

import android.content.Context;

import app.launcher.panel.FlipWidget;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/**
 * Desktop host of the flip widget (2x2, 4x2 and 4x4 keys): the sidebar's FlipWidget pages (weather,
 * clock, calendar, as the sidebar list chooses) filling the cell.
 */
public class FlipWidgetHostView extends LauncherKKWidgetHostView {
    public final FlipWidget flipWidget;

    public FlipWidgetHostView(Context context, long appWidgetId) {
        super(context, null);
        flipWidget = new FlipWidget(context, null);
        addView(flipWidget, new LayoutParams(-1, -1));
        setAppWidget((int) appWidgetId);
    }

    @Override
    public String getTitle() {
        return flipWidget.getTitle();
    }
}
