/*
 * Sends a parsed forecast to the weather activity as a handler message, then checks three effects:
 * the content text, the listener callback, and the location saved in the activity's preferences.
 * The listener is set statically, so it must be in place before handleMessage runs.
 */
package com.weather.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.WeatherLocation;
import weather.WeatherParser;

@RunWith(RobolectricTestRunner.class)
public class WidgetWeatherActivityTest {
    /** A weather answer for the searched place is saved, shown, and reported to the widget. */
    @Test
    public void answerForSearchedPlaceIsSavedShownAndReported() throws Exception {
        WidgetWeatherActivity a = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        WeatherLocation[] told = new WeatherLocation[1];
        // The lambda can only write into an effectively final holder, so the reported location
        // goes into a one-element array.
        WidgetWeatherActivity.setWeatherListener(l -> told[0] = l);
        a.city = new WeatherLocation();
        a.city.cityId = a.city.city = "Paris";
        String json = "{\"current\":{\"temperature\":\"68\",\"code\":\"60\",\"description\":\"Sunny\"},"
                + "\"daily\":[{\"high\":\"75\",\"low\":\"60\",\"summary\":\"Sunny\",\"code\":\"32\"}]}";
        // The message carries what 105 and the parsed forecast as obj. Calling handleMessage
        // directly means its effects are visible without running the looper.
        a.handleMessage(Message.obtain(a.handler, 105, WeatherParser.parse(json, a.city)));

        assertTrue(a.content.getText().toString().startsWith("Paris  68°  Sunny"));
        assertSame(a.city, told[0]);
        WeatherLocation saved = WidgetWeatherActivity.loadLocation(WidgetWeatherActivity.getWeatherPrefs(a), null);
        assertEquals("75", saved.hightT);
        assertEquals(48, saved.iconIndex); // codes past 48 mean "not available"
        // toCelsius of the saved current temperature gives 20, which matches 68 °F: (68 − 32) × 5
        // / 9 = 20.
        assertEquals("20", WidgetWeatherActivity.toCelsius(saved.temperature));
    }
}
