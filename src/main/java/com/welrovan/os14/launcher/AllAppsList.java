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
