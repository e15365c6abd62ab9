package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppWidgetInfo;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.ShortcutAndWidgetContainer;
import com.example.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import app.clockwidget.ClockSimpleWidget;
import app.theme.util.CalendarWidget;
import app.search.widget.SearchWidgetView;

@RunWith(RobolectricTestRunner.class)
public class KKWidgetTest extends com.welrovan.os14.launcher.WidgetTestBase {
    /** An angle difference in (-180, 180], so that a hand passing 12 between two reads counts as near. */
    static float turn(float degrees) {
        return ((degrees % 360) + 540) % 360 - 180;
    }

    /** Saved built-in widgets come back on their page at load: the simple clock (8015) shows the time; an unknown kind places nothing. */
    @Test
    public void savedClockWidgetShowsOnItsPageWithTheTime() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        LauncherAppWidgetInfo clock = new LauncherAppWidgetInfo(8015, 5), unknown = new LauncherAppWidgetInfo(8014, 5);
        clock.spanX = clock.spanY = unknown.spanX = unknown.spanY = 2;
        LauncherModel.addItemToDatabase(launcher, clock, -100, 1, 0, 0);
        LauncherModel.addItemToDatabase(launcher, unknown, -100, 1, 2, 0);
        idle();
        launcher.getModel().startLoader();
        idle();

        ShortcutAndWidgetContainer page = launcher.getWorkspace().getScreenWithId(1).getShortcutsAndWidgets();
        assertEquals(1, page.getChildCount());
        ClockSimpleWidget widget = (ClockSimpleWidget) page.getChildAt(0);
        assertEquals(clock.id, ((LauncherAppWidgetInfo) widget.getTag()).id);
        Calendar now = Calendar.getInstance();
        assertEquals(0, turn(now.get(Calendar.MINUTE) * 6 + now.get(Calendar.SECOND) / 10f - widget.minuteImage.getRotation()), 1);
        assertEquals(0, turn(now.get(Calendar.HOUR) * 30 + now.get(Calendar.MINUTE) / 2f - widget.hourImage.getRotation()), 1);
    }

    /** The saved search bar widget (8081) shows on its page; a tap on its field opens the launcher's search page. */
    @Test
    public void savedSearchBarOpensSearch() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        SearchWidgetView widget = (SearchWidgetView) savedWidget(launcher, 8081, 4, 1);
        widget.findViewById(R.id.search_widget_search).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertEquals(SearchActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** The saved month calendar (8022) shows today's day and month once its window shows; without calendar access a tap on its header asks for it. */
    @Test
    public void savedCalendarShowsTodayAndAsksForCalendarAccess() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        CalendarWidget widget = (CalendarWidget) savedWidget(launcher, 8022, 4, 2);
        // Robolectric keeps every window's visibility GONE: the system showing the launcher's window is done here.
        launcher.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        Calendar now = Calendar.getInstance();
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), widget.dayText.getText().toString());
        assertEquals(new DateFormatSymbols(Locale.ENGLISH).getMonths()[now.get(Calendar.MONTH)].toUpperCase(Locale.ENGLISH),
                widget.monthText.getText().toString());
        widget.headerView.performClick();
        assertEquals(widget, launcher.mPermissionReqBaseView);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(launcher).getNextStartedActivity().getAction());
    }
}
