package app.launcher.panel;

import android.view.View;

import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x2Binding;

import java.util.Calendar;
import java.util.TimeZone;

import app.clockwidget.ClockIos4x2Widget;

/**
 * One tick of a four-clock 4x2 widget (kind 0: ClockWidget, 1: ClockIos4x2Widget): sets the hands of its four
 * dials to the time in their zones. The widget's refresh task posts it every second.
 */
public final class ClockPostTask implements Runnable {
    /** The zones of the four dials, as on the 4x4 clock. */
    static final String[] ZONES = {"GMT-7:00", "GMT+9:00", "GMT+10:00", "GMT+2:00"};
    public final Object widget;
    public final int kind;

    public ClockPostTask(Object widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public void run() {
        ClockWidgetIos4x2Binding b = kind == 0 ? ((ClockWidget) widget).binding : ((ClockIos4x2Widget) widget).binding;
        if (b == null) return;
        rotate(ZONES[0], b.clockHour1, b.clockMinute1, b.clockSecond1);
        rotate(ZONES[1], b.clockHour2, b.clockMinute2, b.clockSecond2);
        rotate(ZONES[2], b.clockHour3, b.clockMinute3, b.clockSecond3);
        rotate(ZONES[3], b.clockHour4, b.clockMinute4, b.clockSecond4);
    }

    /** 30 degrees an hour (+0.5 a minute), 6 a minute (+0.1 a second), 6 a second. */
    static void rotate(String zone, View hour, View minute, View second) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(zone));
        int hh = c.get(Calendar.HOUR), mm = c.get(Calendar.MINUTE), ss = c.get(Calendar.SECOND);
        hour.setRotation(hh * 30 + mm / 2f + ss / 120f);
        minute.setRotation(mm * 6 + ss / 10f);
        second.setRotation(ss * 6);
    }
}
