/*
 * Saves two widgets to the launcher, finds on workspace screen 1 the weather view's clock and the
 * weather clock host, and checks the clock's time text starts white. It opens the weather screen
 * from the host's clock view, clicks the radio button with view id 2, and checks the desktop
 * clock's time text now uses its dark colour, with no relaunch of the launcher.
 */
package com.weather.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.RadioButton;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppWidgetInfo;
import com.welrovan.os14.launcher.LauncherModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.theme.util.WeatherClockWidgetHost;
import homewidget.LiuWeatherWidgetView;

/** The weather screen's text colour choice reaches the weather clock on the desktop at once (DispatchReceiver kind 13). */
@RunWith(RobolectricTestRunner.class)
public class WeatherTextColourTest extends com.welrovan.os14.launcher.WidgetTestBase {
    @Test
    public void darkTextChosenOnTheWeatherScreenDarkensTheDesktopWeatherClock() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        LauncherAppWidgetInfo weather = new LauncherAppWidgetInfo(8094, 5);
        // The 4×1 span is set before the item is saved, so it is stored with the item.
        weather.spanX = 4;
        weather.spanY = 1;
        LauncherModel.addItemToDatabase(launcher, weather, -100, 1, 0, 2);
        savedWidget(launcher, 8103, 4, 1);
        ViewGroup page = launcher.getWorkspace().getScreenWithId(1).getShortcutsAndWidgets();
        LiuDigtalClock clock = null;
        WeatherClockWidgetHost host = null;
        // Both widgets are looked for among the page's children; if either is missing it stays
        // null and the test fails when it is used.
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof LiuWeatherWidgetView) clock = ((LiuWeatherWidgetView) page.getChildAt(i)).clockView;
            if (page.getChildAt(i) instanceof WeatherClockWidgetHost) host = (WeatherClockWidgetHost) page.getChildAt(i);
        }
        assertEquals(0xFFFFFFFF, clock.mTime.getCurrentTextColor());

        host.weatherClockView.performClick();
        // The weather screen is built from the intent the clock view's click started on the
        // launcher.
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        ((RadioButton) screen.findViewById(2)).performClick();
        // Idling lets the posted change reach the desktop clock before the colour is read.
        idle();
        assertEquals(clock.mDarkColor, clock.mTime.getCurrentTextColor());
    }
}
