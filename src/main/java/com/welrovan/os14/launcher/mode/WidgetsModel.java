package com.welrovan.os14.launcher.mode;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.PackageManager;

import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.LauncherAppWidgetInfo;
import com.welrovan.os14.launcher.LauncherKKWidgetHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The widgets that can be put on the desktop, grouped by the app they come from. */
public class WidgetsModel {
    public final HashMap<PackageItemInfo, ArrayList<WidgetItem>> mWidgetsList = new HashMap<>();

    public synchronized boolean isEmpty() {
        return mWidgetsList.isEmpty();
    }

    @Override
    public synchronized WidgetsModel clone() {
        WidgetsModel copy = new WidgetsModel();
        for (Map.Entry<PackageItemInfo, ArrayList<WidgetItem>> e : mWidgetsList.entrySet()) {
            copy.mWidgetsList.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        return copy;
    }

    /** Reads the installed app widgets and the launcher's own ones again, then returns a copy of the new list. */
    public WidgetsModel updateAndClone(Context context) {
        PackageManager pm = context.getPackageManager();
        HashMap<PackageItemInfo, ArrayList<WidgetItem>> widgets = new HashMap<>();
        for (AppWidgetProviderInfo info : AppWidgetManager.getInstance(context).getInstalledProviders()) {
            PackageItemInfo pkg = new PackageItemInfo(info.provider.getPackageName());
            ArrayList<WidgetItem> items = widgets.get(pkg);
            if (items == null) widgets.put(pkg, items = new ArrayList<>());
            items.add(new WidgetItem(info, pm));
        }
        // the launcher's own widgets, under its package (FlipWidgetConfigBottomSheet looks them up there)
        ArrayList<WidgetItem> own = new ArrayList<>();
        for (ItemInfo info : LauncherKKWidgetHost.getKKWidgetInfo()) own.add(new WidgetItem((LauncherAppWidgetInfo) info, context));
        widgets.put(new PackageItemInfo(context.getPackageName()), own);
        synchronized (this) {
            mWidgetsList.clear();
            mWidgetsList.putAll(widgets);
        }
        return clone();
    }

    // ---- the flip widget's list ----
    /** Keeps only the widgets of a spanX by spanY cell size (an installed one by its provider's target cells). */
    public synchronized void filterSpanXY(int spanX, int spanY) {
        for (ArrayList<WidgetItem> items : mWidgetsList.values()) {
            items.removeIf(item -> item.launcherWidgetInfo != null
                    ? item.launcherWidgetInfo.spanX != spanX || item.launcherWidgetInfo.spanY != spanY
                    : item.widgetInfo.targetCellWidth != spanX || item.widgetInfo.targetCellHeight != spanY);
        }
    }
}
