package app.theme.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.welrovan.os14.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The month calendar (8022) with calendar access granted shows the month's days and the day's events. */
@RunWith(RobolectricTestRunner.class)
public class CalendarWidgetTest extends com.welrovan.os14.launcher.WidgetTestBase {
    @Test
    public void withCalendarAccessTheMonthShows() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        CalendarWidget calendar = (CalendarWidget) savedWidget(launcher, 8022, 4, 2);
        // the home screen hidden and shown again (another app in front, then home)
        launcher.getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.GONE);
        launcher.getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.VISIBLE);
        idle();
        assertTrue(calendar.dayLabels.size() >= 7 + 28);
        assertTrue(calendar.dayGrid.getChildCount() > 0);
        assertTrue(calendar.eventList.getChildCount() > 0);
        assertNull(calendar.permissionView);
    }
}
