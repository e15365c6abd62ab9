package com.welrovan.os14.launcher.mode;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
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

    /** A built-in widget entry (LauncherKKWidgetHost.getKKWidgetInfo), labelled by its name (string widget_name_kind) and size. */
    public WidgetItem(LauncherAppWidgetInfo info, Context context) {
        widgetInfo = null;
        launcherWidgetInfo = info;
        int name = context.getResources().getIdentifier("widget_name_" + info.appWidgetId, "string", context.getPackageName());
        label = context.getString(name) + " (" + info.spanX + " \u00d7 " + info.spanY + ")";
    }
}
