package app.theme.util;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.os14.launcher.Utilities;

import batterywidget.BatteryStatusWidgetView;

/** The 2x2 battery widget (8100): the battery level and charging state; a tap opens the system's battery usage. */
public class BatteryWidgetView extends BatteryStatusWidgetView {
    /** What a tap on the widget does. */
    public interface ClickHandler {
        void handleClick();
    }

    public final ClickHandler clickHandler = () -> Utilities.startBatterySys(getContext());

    public BatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);
        setOnClickListener(v -> clickHandler.handleClick());
    }
}
