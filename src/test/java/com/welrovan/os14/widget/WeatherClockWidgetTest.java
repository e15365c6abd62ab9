package com.welrovan.os14.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import com.welrovan.os14.launcher.Launcher;
import com.weather.widget.WidgetWeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.theme.util.WeatherClockWidgetHost;

/** The clock-and-weather widget (8103): readable text by default; a place searched from its tap is asked of the weather service and shows on the screen, on it and on the other weather widgets at once; a place the service doesn't know shows no weather. */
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
        try (storeserver.StoreServer server = storeserver.StoreServer.start()) {
            search(weather, "Atlantis"); // a place the weather service doesn't know
            assertEquals(weather.getString(com.welrovan.os14.launcher.R.string.weather_no_data), weather.content.getText().toString());
            search(weather, "Lisbon");
        }
        assertEquals("Lisbon  70°  Sunny", weather.content.getText().toString());
        assertEquals("75", WidgetWeatherActivity.loadLocation(WidgetWeatherActivity.getWeatherPrefs(weather), null).hightT);
        assertEquals("Lisbon", clock.place.getText().toString());
        // the other weather clock on the desktop follows too
        assertEquals("Lisbon", com.weather.widget.LiuDigtalClock.getWeather(weatherClock.clockView).city);
    }

    /** Types a place into the weather screen's search and waits for the weather service's answer. */
    static void search(WidgetWeatherActivity weather, String place) throws InterruptedException {
        weather.cityInput.setText(place);
        weather.actionView.performClick();
        for (int i = 0; i < 200 && weather.content.getVisibility() != android.view.View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }
}
