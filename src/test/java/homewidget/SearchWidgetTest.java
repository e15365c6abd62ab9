/*
 * Builds the launcher, lets its loading settle and adds the search widget to a new desktop screen.
 * A tap on the weather line starts the weather screen. Handing that screen a parsed result for a
 * new place updates the widget's text, so the screen's result reaches the widget. A tap on the
 * search bar, with no search app installed, starts the system chooser around a web-search intent.
 */
package homewidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;

import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.WeatherLocation;
import weather.WeatherParser;

@RunWith(RobolectricTestRunner.class)
public class SearchWidgetTest {
    /** The search widget on the desktop: its weather line opens the weather screen, whose new place it then shows; its bar starts a search. */
    @Test
    public void weatherLineFollowsPlaceChosenOnWeatherScreen() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The worker looper is drained first so the desktop's load finishes; the main looper is
        // then idled to apply what the load posted.
        shadowOf(com.welrovan.os14.launcher.LauncherModel.sWorkerThread.getLooper()).idle(); // the desktop loads first
        shadowOf(android.os.Looper.getMainLooper()).idle();
        GoogleSearchWidgetView widget = new GoogleSearchWidgetView(launcher);
        CellLayout page = launcher.getWorkspace().insertNewWorkspaceScreen(9);
        launcher.getWorkspace().addInScreen(widget, -100, 9, 0, 0, 4, 1, false, false);
        // The widget must be the first child on that page, proving it was added where the test
        // looks.
        assertEquals(widget, page.getShortcutsAndWidgets().getChildAt(0));
        // The weather line stays empty until a place and its weather are known.
        assertEquals("", widget.weatherView.getText().toString());

        widget.weatherView.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WidgetWeatherActivity.class.getName(), started.getComponent().getClassName());
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class, started).setup().get();
        // The place is set on the screen directly instead of being picked, with city and id both
        // Oslo.
        screen.city = new WeatherLocation();
        screen.city.cityId = screen.city.city = "Oslo";
        String json = "{\"current\":{\"temperature\":\"41\",\"code\":\"26\",\"description\":\"Cloudy\"},\"daily\":[]}";
        // handleMessage is called directly, so the update runs at once and the widget text is
        // checked with no wait.
        screen.handleMessage(Message.obtain(screen.handler, 105, WeatherParser.parse(json, screen.city)));
        // The expected text is the city, two spaces, then the parsed temperature 41 with a degree
        // sign.
        assertEquals("Oslo  41°", widget.weatherView.getText().toString());

        // No search app on the device: the system chooser is offered for the web search.
        widget.searchBar.performClick();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_WEB_SEARCH, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
