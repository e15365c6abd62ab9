/*
 * Robolectric tests of the desktop's widget list, reached from the edit tray's widgets tool on a
 * launcher with one app. installNoteWidget registers a 2x2 app widget provider with the shadow
 * AppWidgetManager; both tests call it before the list is opened. A row, found through
 * WidgetTestBase.listRow by its label prefix, is tapped. Its start-for-result request is then
 * answered by hand: the bind permission ask in one test, the provider's configure screen in the
 * other. The placed widget is read as the last child of the current drop layout.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The desktop's widget list (the edit tray's widgets tool): named rows with previews; an installed app widget tapped in it goes on the desktop. */
@RunWith(RobolectricTestRunner.class)
public class WidgetListTest extends com.welrovan.os14.launcher.WidgetTestBase {
    /** A launcher with the app Alpha on its desktop; Alpha's menu opens the edit mode, whose tray's widgets tool opens the list. */
    private static Launcher openWidgetList() {
        // Starts a launcher whose first page holds the app Alpha.
        Launcher launcher = EditTrayTest.start("Alpha");
        // Menu action 111 on Alpha's icon on page 0 opens edit mode.
        EditTrayTest.menu(launcher, EditTrayTest.tagged(launcher.getWorkspace().getChildAt(0), "Alpha").get(0), 111);
        // Tapping the tray's widgets tool opens the list; the idle below lets its rows be bound
        // before the caller searches them.
        launcher.findViewById(R.id.editmode_widgets).performClick();
        idle();
        return launcher;
    }

    /** An installed provider "Sticky note" (2x2) that the widget list offers. */
    public static AppWidgetProviderInfo installNoteWidget() {
        // The provider's component and providerInfo describe one widget; nonLocalizedLabel becomes
        // the row label "Sticky note" that the tests match.
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName("org.example.notes", "org.example.notes.NoteWidget");
        provider.providerInfo = new ActivityInfo();
        provider.providerInfo.packageName = "org.example.notes";
        provider.providerInfo.name = "org.example.notes.NoteWidget";
        provider.providerInfo.nonLocalizedLabel = "Sticky note";
        provider.providerInfo.applicationInfo = new ApplicationInfo();
        provider.providerInfo.applicationInfo.packageName = "org.example.notes";
        // targetCellWidth 2 is what the first test later finds as the placed widget's spanX.
        provider.targetCellWidth = 2;
        provider.targetCellHeight = 2;
        // Registering with the shadow manager makes the provider part of the installed list the
        // widget list reads.
        shadowOf(AppWidgetManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())).addInstalledProvider(provider);
        return provider;
    }

    /**
     * A tap on the installed widget's row leads to a bind request; answered with OK, it leads to a
     * 2-wide AppWidgetHostView on the current page.
     */
    @Test
    public void appWidgetTappedInTheListIsBoundAfterTheUserAllowsAndPlaced() {
        AppWidgetProviderInfo provider = installNoteWidget();
        Launcher launcher = openWidgetList();
        View root = launcher.getWindow().getDecorView();
        // listRow matches by prefix, so the built-in clock row's label must start with this exact
        // text, including the multiplication sign.
        View clockRow = listRow(root, "Clock and weather (4 \u00d7 1)");
        // The row's first child is taken as its preview ImageView; a drawable there means a
        // preview was loaded.
        assertNotNull(((ImageView) ((ViewGroup) clockRow).getChildAt(0)).getDrawable());
        View noteRow = listRow(root, "Sticky note");
        assertNotNull(((ImageView) ((ViewGroup) noteRow).getChildAt(0)).getDrawable());
        // performClick returns true only when a click listener handled the tap.
        assertTrue(noteRow.performClick());
        idle();

        // the launcher may not bind by itself: the system asks the user, who allows it
        Intent ask = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // Binding is not allowed here, unlike the next test, which calls
        // setAllowedToBindAppWidgets(true). So the launcher's request is ACTION_APPWIDGET_BIND.
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, ask.getAction());
        // The reply copies every extra of the request, so the widget id and provider the launcher
        // sent come back with RESULT_OK.
        shadowOf(launcher).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtras(ask));
        idle();

        // The newest view is the last child of the current drop layout's container.
        ShortcutAndWidgetContainer page = launcher.getWorkspace().getCurrentDropLayout().getShortcutsAndWidgets();
        View widget = page.getChildAt(page.getChildCount() - 1);
        assertTrue(widget instanceof AppWidgetHostView);
        LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) widget.getTag();
        // The placed widget's tag carries the provider's component and the span taken from
        // targetCellWidth.
        assertEquals(provider.provider, info.providerName);
        assertEquals(2, info.spanX);
    }

    /** A widget with a configure screen: the screen opens for the new id; cancelled there, nothing is placed. */
    @Test
    public void configureScreenCancelledPlacesNothing() {
        // A provider with a configure component; cancelling that screen must leave no app widget
        // on the page.
        AppWidgetProviderInfo provider = installNoteWidget();
        provider.configure = new ComponentName("org.example.notes", "org.example.notes.Configure");
        // With binding allowed, no permission ask is started, so the first request for a result is
        // the configure screen.
        shadowOf(AppWidgetManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())).setAllowedToBindAppWidgets(true);
        Launcher launcher = openWidgetList();
        assertTrue(listRow(launcher.getWindow().getDecorView(), "Sticky note").performClick());
        idle();

        Intent configure = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(provider.configure, configure.getComponent());
        // RESULT_CANCELED is returned with the request's extras, so the launcher can match the
        // widget id it allocated.
        shadowOf(launcher).receiveResult(configure, Activity.RESULT_CANCELED, new Intent().putExtras(configure));
        idle();
        ShortcutAndWidgetContainer page = launcher.getWorkspace().getCurrentDropLayout().getShortcutsAndWidgets();
        // Every child is checked, so an empty page passes too.
        for (int i = 0; i < page.getChildCount(); i++) assertTrue(!(page.getChildAt(i) instanceof AppWidgetHostView));
    }
}
