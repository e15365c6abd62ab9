/*
 * Places widgets from the launcher's widget list through the shared placeFromList helper and
 * checks the span each one gets. For the clock, it also checks that the widget survives a model
 * reload. Each test builds a fresh Launcher and idles it so loading ends before an entry is
 * picked.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppWidgetInfo;
import com.welrovan.os14.launcher.ShortcutAndWidgetContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.theme.util.WeatherClockWidgetHost;

@RunWith(RobolectricTestRunner.class)
public class AddWidgetTest extends WidgetTestBase {
    /**
     * Returns the item info tagged on the view that placeFromList put on the desktop for the list
     * entry with this label. The cast expects that view to carry a widget info.
     */
    static LauncherAppWidgetInfo pick(Launcher launcher, String kind) {
        return (LauncherAppWidgetInfo) placeFromList(launcher, kind).getTag();
    }

    /** The weather clock (8103) chosen in the widget list goes on the desktop and comes back after a reload. */
    @Test
    public void clockFromWidgetListStaysAfterReload() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        LauncherAppWidgetInfo info = pick(launcher, "Clock and weather (4 \u00d7 1)");
        assertEquals(4, info.spanX);
        assertEquals(1, info.spanY);

        // The reload rebinds the desktop, so the widget is looked up again by its item id instead
        // of by the view placed above.
        launcher.getModel().startLoader();
        idle();
        ShortcutAndWidgetContainer page = launcher.getWorkspace().getScreenWithId(info.screenId).getShortcutsAndWidgets();
        View clock = null;
        // Scans the page's children for the one whose tag has the placed item's id. If none
        // matches, clock stays null and the instanceof check fails.
        for (int i = 0; i < page.getChildCount(); i++) if (((com.welrovan.os14.launcher.ItemInfo) page.getChildAt(i).getTag()).id == info.id) clock = page.getChildAt(i);
        assertTrue(clock instanceof WeatherClockWidgetHost);
        assertEquals(info.cellX, ((LauncherAppWidgetInfo) clock.getTag()).cellX);
    }

    /** An entry smaller than its minimum span (the 2x1 galaxy weather, minimum 4x1) is placed at its minimum. */
    @Test
    public void entryBelowItsMinimumSpanIsPlacedAtTheMinimum() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        // The entry's label says 2 × 1, yet the placed spans must be 4 and 1.
        LauncherAppWidgetInfo info = pick(launcher, "Weather (2 \u00d7 1)");
        assertEquals(8095, info.appWidgetId);
        assertEquals(4, info.spanX);
        assertEquals(1, info.spanY);
    }
}
