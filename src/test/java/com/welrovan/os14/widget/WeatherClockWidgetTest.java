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

/** The clock-and-weather widget (8103): readable text by default; a place searched from its tap shows on it at once. */
@RunWith(RobolectricTestRunner.class)
public class WeatherClockWidgetTest extends w17c.WidgetTestBase {
    @Test
    public void placeSearchedFromTheWidgetShowsOnIt() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        SamsungWeatherClockView clock = ((WeatherClockWidgetHost) savedWidget(launcher, 8103, 4, 1)).weatherClockView;
        assertEquals(Color.WHITE, clock.time.getCurrentTextColor());

        clock.performClick();
        WidgetWeatherActivity weather = Robolectric.buildActivity(WidgetWeatherActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        weather.city = new WeatherLocation();
        weather.city.cityId = weather.city.city = "Lisbon";
        String json = "{\"current\":{\"temperature\":\"70\",\"code\":\"32\",\"description\":\"Sunny\"},"
                + "\"daily\":[{\"high\":\"75\",\"low\":\"60\",\"summary\":\"Sunny\",\"code\":\"32\"}]}";
        weather.handleMessage(Message.obtain(weather.handler, 105, WeatherParser.parse(json, weather.city)));

        assertEquals("Lisbon", clock.place.getText().toString());
    }
}
