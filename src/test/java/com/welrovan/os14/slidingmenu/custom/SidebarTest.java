package com.welrovan.os14.slidingmenu.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import app.launcher.panel.CalendarView;
import app.launcher.panel.ClockWidget;
import app.launcher.panel.FlipWidget;
import app.launcher.panel.RecentWidget;
import app.launcher.panel.SidebarItemHolder;
import prefs.PreferenceHelper;
import com.welrovan.os14.launcher.WidgetTestBase;

@RunWith(RobolectricTestRunner.class)
public class SidebarTest extends WidgetTestBase {
    /**
     * A swipe from the left edge opens the sidebar with the saved list's widgets (weather and calendar in one flip
     * widget first; a tapped calendar day becomes its selected day); its edit icon opens the editor, where removing the clock saves the list, and the sidebar, shown
     * again, is rebuilt without it.
     */
    /** A started launcher's sidebar, opened by a swipe from the left edge. */
    private static SidebarLayoutCustom openSidebar(Launcher launcher) {
        idle();
        SlidingMenu menu = launcher.getSlidingMenu();
        long t = SystemClock.uptimeMillis();
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 800, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 400, 820, 0));
        idle();
        return (SidebarLayoutCustom) menu.getMenu();
    }

    @Test
    public void sidebarShowsTheSavedWidgetsAndTheEditorChangesThem() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        SlidingMenu menu = launcher.getSlidingMenu();
        SidebarLayoutCustom sidebar = openSidebar(launcher);
        assertTrue(sidebar.isShown());
        assertEquals(View.INVISIBLE, menu.getContent().getVisibility());
        ViewGroup widgets = sidebar.widgetContainer;
        assertEquals(3, widgets.getChildCount());
        assertTrue(widgets.getChildAt(0) instanceof FlipWidget);
        assertTrue(widgets.getChildAt(1) instanceof ClockWidget);
        assertTrue(widgets.getChildAt(2) instanceof RecentWidget);
        // A tapped day of the flip widget's calendar becomes its selected day.
        CalendarView calendar = (CalendarView) ((FlipWidget) widgets.getChildAt(0)).widgets.stream().filter(v -> v instanceof CalendarView).findFirst().get();
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 1000, 600);
        String day = calendar.today == 1 ? "2" : "1";
        ((RecyclerView) calendar.findViewById(R.id.day_grid)).findViewHolderForAdapterPosition(calendar.cells.indexOf(day)).itemView.performClick();
        assertEquals(Integer.parseInt(day), calendar.selectedDate);

        sidebar.findViewById(R.id.sidebar_edit).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SidebarEditActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SidebarEditActivity> editor = Robolectric.buildActivity(SidebarEditActivity.class, intent).setup();
        RecyclerView shown = editor.get().findViewById(R.id.sidebar_shown);
        SidebarItemHolder clock = (SidebarItemHolder) shown.findViewHolderForAdapterPosition(2);
        assertEquals("Clock", clock.title.getText().toString());
        clock.badge.performClick();
        editor.pause();
        assertEquals("weather;calendar;recent", PreferenceHelper.getInstance(launcher).getString(R.string.sidebar_list_cfg, "sidebar_pref_name", "sidebar_list_cfg"));

        launcher.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        idle();
        assertEquals(2, widgets.getChildCount());
        assertTrue(widgets.getChildAt(1) instanceof RecentWidget);
    }

    /** The sidebar's clock shows its four dials side by side, each dial with its hands over it and its zone under it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp-xhdpi") // a phone's screen
    public void sidebarClockShowsFourDialsInARowWithTheirZones() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ClockWidget clock = (ClockWidget) openSidebar(launcher).widgetContainer.getChildAt(1);
        com.welrovan.os14.launcher.databinding.ClockWidgetIos4x2Binding b = clock.binding;
        View[] dials = {b.clockDial1, b.clockDial2, b.clockDial3, b.clockDial4};
        int[] at = new int[2], zone = new int[2];
        int lastRight = Integer.MIN_VALUE;
        for (int i = 0; i < 4; i++) {
            dials[i].getLocationInWindow(at);
            assertTrue(dials[i].getWidth() > 50 && dials[i].getHeight() == dials[i].getWidth());
            assertTrue(at[0] >= lastRight);
            lastRight = at[0] + dials[i].getWidth();
            TextView label = (TextView) ((ViewGroup) dials[i].getParent()).getChildAt(4);
            label.getLocationInWindow(zone);
            assertEquals(new String[]{"UTC-7", "UTC+9", "UTC+10", "UTC+2"}[i], label.getText().toString());
            assertTrue(zone[1] >= at[1] + dials[i].getHeight());
        }
        // the hands turn about the dial's centre: they lie over it at its size
        assertEquals(b.clockDial3.getLeft(), b.clockHour3.getLeft());
        assertEquals(b.clockDial3.getTop(), b.clockHour3.getTop());
        assertEquals(b.clockDial3.getWidth(), b.clockHour3.getWidth());
    }

    /** The editor lists as hidden the default list's keys that the saved list lacks; adding one puts it last, and that order is saved. */
    @Test
    public void editorAddsAHiddenKeyLast() {
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("sidebar_pref_name", "sidebar_list_cfg", "recent;weather");
        ActivityController<SidebarEditActivity> editor = Robolectric.buildActivity(SidebarEditActivity.class).setup();
        assertEquals(Arrays.asList("calendar", "clock"), editor.get().hiddenItems);
        RecyclerView hidden = editor.get().findViewById(R.id.sidebar_hidden);
        ((SidebarItemHolder) hidden.findViewHolderForAdapterPosition(0)).badge.performClick();
        editor.pause();
        assertEquals("recent;weather;calendar", prefs.getString(R.string.sidebar_list_cfg, "sidebar_pref_name", "sidebar_list_cfg"));
    }
}
