package com.welrovan.os14.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Message;

import com.welrovan.os14.launcher.Launcher;
import com.weather.widget.WidgetWeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.WeatherLocation;
import app.theme.util.WeatherClockWidgetHost;
import weather.WeatherParser;

/** The clock-and-weather widget (8103): readable text by default; a place searched from its tap shows on it and on the other weather widgets at once. */
@RunWith(RobolectricTestRunner.class)
public class WeatherClockWidgetTest extends com.welrovan.os14.launcher.WidgetTestBase {
    @Test
    public void placeSearchedFromTheWidgetShowsOnItAndTheOtherWeatherWidgets() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        com.welrovan.os14.launcher.LauncherAppWidgetInfo other = new com.welrovan.os14.launcher.LauncherAppWidgetInfo(8094, 5);
        other.spanX = 4;
        other.spanY = 1;
        com.welrovan.os14.launcher.LauncherModel.addItemToDatabase(launcher, other, -100, 1, 0, 2);
        SamsungWeatherClockView clock = null;
        homewidget.LiuWeatherWidgetView weatherClock = null;
        savedWidget(launcher, 8103, 4, 1);
        android.view.ViewGroup page = launcher.getWorkspace().getScreenWithId(1).getShortcutsAndWidgets();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof WeatherClockWidgetHost) clock = ((WeatherClockWidgetHost) page.getChildAt(i)).weatherClockView;
            if (page.getChildAt(i) instanceof homewidget.LiuWeatherWidgetView) weatherClock = (homewidget.LiuWeatherWidgetView) page.getChildAt(i);
        }
        assertEquals(Color.WHITE, clock.time.getCurrentTextColor());

        clock.performClick();
        WidgetWeatherActivity weather = Robolectric.buildActivity(WidgetWeatherActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        weather.city = new WeatherLocation();
        weather.city.cityId = weather.city.city = "Lisbon";
        String json = "{\"current\":{\"temperature\":\"70\",\"code\":\"32\",\"description\":\"Sunny\"},"
                + "\"daily\":[{\"high\":\"75\",\"low\":\"60\",\"summary\":\"Sunny\",\"code\":\"32\"}]}";
        weather.handleMessage(Message.obtain(weather.handler, 105, WeatherParser.parse(json, weather.city)));

        assertEquals("Lisbon", clock.place.getText().toString());
        // the other weather clock on the desktop follows too
        assertEquals("Lisbon", com.weather.widget.LiuDigtalClock.getWeather(weatherClock.clockView).city);
    }
}
