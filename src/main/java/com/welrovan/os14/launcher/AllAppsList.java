package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/** The launchable apps that are installed; data is the app list the drawer shows. */
public class AllAppsList {
    public final ArrayList<AppInfo> data = new ArrayList<>();
    private final IconCache mIconCache;

    public AllAppsList(IconCache iconCache) {
        mIconCache = iconCache;
    }

    /** Fills the list with every launchable activity the package manager knows. */
    public void load(Context context) {
        data.clear();
        for (ResolveInfo info : queryLaunchables(context, null)) {
            data.add(new AppInfo(info, mIconCache));
        }
    }

    /**
     * Reads the package's launchable apps again: new ones go into added, ones still there are made anew into
     * updated, ones no longer there (all of them when the package is gone) leave the list into removed.
     */
    public void updatePackage(Context context, String packageName, boolean gone, List<AppInfo> added,
                              List<AppInfo> updated, List<AppInfo> removed) {
        List<ResolveInfo> matches = gone ? new ArrayList<>() : queryLaunchables(context, packageName);
        ArrayList<android.content.ComponentName> found = new ArrayList<>();
        for (ResolveInfo info : matches) found.add(new android.content.ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        for (int i = data.size() - 1; i >= 0; i--) {
            AppInfo app = data.get(i);
            if (!packageName.equals(app.componentName.getPackageName())) continue;
            data.remove(i);
            if (found.contains(app.componentName)) updated.add(app);
            else removed.add(app);
        }
        for (ResolveInfo info : matches) {
            AppInfo app = new AppInfo(info, mIconCache);
            data.add(app);
            boolean known = false;
            for (int i = 0; i < updated.size(); i++) {
                if (updated.get(i).componentName.equals(app.componentName)) {
                    updated.set(i, app);
                    known = true;
                }
            }
            if (!known) added.add(app);
        }
    }

    public static List<ResolveInfo> findActivitiesForPackage(Context context, String packageName) {
        return queryLaunchables(context, packageName);
    }

    private static List<ResolveInfo> queryLaunchables(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (packageName != null) intent.setPackage(packageName);
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);
        return apps != null ? apps : new ArrayList<>();
    }
}
