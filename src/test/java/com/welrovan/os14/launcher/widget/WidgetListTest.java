package com.welrovan.os14.launcher.widget;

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

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppWidgetInfo;
import com.welrovan.os14.launcher.ShortcutAndWidgetContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The desktop's widget list: named rows with previews; an installed app widget tapped in it goes on the desktop. */
@RunWith(RobolectricTestRunner.class)
public class WidgetListTest extends w17c.WidgetTestBase {
    @Test
    public void appWidgetTappedInTheListIsBoundAfterTheUserAllowsAndPlaced() {
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName("org.example.notes", "org.example.notes.NoteWidget");
        provider.providerInfo = new ActivityInfo();
        provider.providerInfo.packageName = "org.example.notes";
        provider.providerInfo.name = "org.example.notes.NoteWidget";
        provider.providerInfo.nonLocalizedLabel = "Sticky note";
        provider.providerInfo.applicationInfo = new ApplicationInfo();
        provider.providerInfo.applicationInfo.packageName = "org.example.notes";
        provider.targetCellWidth = 2;
        provider.targetCellHeight = 2;
        shadowOf(AppWidgetManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())).addInstalledProvider(provider);

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        launcher.showWidgetsView(true);
        idle();
        View root = launcher.getWindow().getDecorView();
        assertNotNull(listRow(root, "Clock and weather (4 \u00d7 1)"));
        View noteRow = listRow(root, "Sticky note");
        assertNotNull(((ImageView) ((ViewGroup) noteRow).getChildAt(0)).getDrawable());
        assertTrue(noteRow.performClick());
        idle();

        // the launcher may not bind by itself: the system asks the user, who allows it
        Intent ask = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, ask.getAction());
        shadowOf(launcher).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtras(ask));
        idle();

        ShortcutAndWidgetContainer page = launcher.getWorkspace().getCurrentDropLayout().getShortcutsAndWidgets();
        View widget = page.getChildAt(page.getChildCount() - 1);
        assertTrue(widget instanceof AppWidgetHostView);
        LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) widget.getTag();
        assertEquals(provider.provider, info.providerName);
        assertEquals(2, info.spanX);
    }
}
