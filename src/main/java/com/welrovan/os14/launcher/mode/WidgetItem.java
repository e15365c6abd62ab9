package com.welrovan.os14.launcher.mode;

import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.PackageManager;

import com.welrovan.os14.launcher.LauncherAppWidgetInfo;

/** One entry of the widget list: an installed app widget (widgetInfo) or one of the launcher's own (launcherWidgetInfo). */
public class WidgetItem {
    public final AppWidgetProviderInfo widgetInfo;
    public final LauncherAppWidgetInfo launcherWidgetInfo;
    public final String label;

    public WidgetItem(AppWidgetProviderInfo info, PackageManager pm) {
        widgetInfo = info;
        launcherWidgetInfo = null;
        label = info.loadLabel(pm);
    }

    /** A built-in widget entry (LauncherKKWidgetHost.getKKWidgetInfo), labelled by its kind and size as no name is given. */
    public WidgetItem(LauncherAppWidgetInfo info) {
        widgetInfo = null;
        launcherWidgetInfo = info;
        label = info.appWidgetId + " (" + info.spanX + " \u00d7 " + info.spanY + ")";
    }
}
