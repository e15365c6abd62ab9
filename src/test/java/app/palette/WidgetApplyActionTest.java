/*
 * Runs WidgetApplyAction for a clock widget and checks both of its outputs. One is a broadcast
 * with action "update_widget_cfg", limited to the app's package and carrying the URL. The other is
 * a LauncherWidgetApply event on LauncherEvents.liveData with the widget's name.
 */
package app.palette;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launcher.events.LauncherEvents;
import launcher.events.LauncherWidgetApply;

@RunWith(RobolectricTestRunner.class)
public class WidgetApplyActionTest {
    @Test
    public void applyingAWidgetBroadcastsItsConfigAndTellsTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        new WidgetApplyAction(app, "clock", "Clock 1", "https://host/clock.zip").invoke();
        // Runs the main looper so the broadcast and the LiveData value are delivered before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("update_widget_cfg", sent.getAction());
        assertEquals(app.getPackageName(), sent.getPackage());
        assertEquals("https://host/clock.zip", sent.getStringExtra("url"));
        assertEquals("Clock 1", ((LauncherWidgetApply) LauncherEvents.liveData.getValue()).widgetInfo.widgetName);
    }
}
