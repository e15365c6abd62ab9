package com.welrovan.os14.launcher.data;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.LauncherModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The "favorite" order of the drawer: apps by how much they were used in the last 30 days (the system's
 * usage statistics, which need usage access; without it the lists are empty).
 */
public class DrawerSortByFavoriteManager {
    private static DrawerSortByFavoriteManager sInstance;
    private final Context mContext;

    private DrawerSortByFavoriteManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DrawerSortByFavoriteManager getInstance(Context context) {
        if (sInstance == null) sInstance = new DrawerSortByFavoriteManager(context);
        return sInstance;
    }

    /** Launcher components (flattened) of the used apps, sorted by usage (most first), at most limit (limit < 0: all). */
    private ArrayList<String> list(Comparator<UsageStats> order, int limit) {
        ArrayList<String> out = new ArrayList<>();
        UsageStatsManager usm = (UsageStatsManager) mContext.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm == null) return out;
        long now = System.currentTimeMillis();
        Map<String, UsageStats> usage = usm.queryAndAggregateUsageStats(now - 30L * 24 * 3600 * 1000, now);
        List<UsageStats> stats = new ArrayList<>();
        for (UsageStats s : usage.values()) if (s.getTotalTimeInForeground() > 0 && !s.getPackageName().equals(mContext.getPackageName())) stats.add(s);
        stats.sort(order);
        for (UsageStats s : stats) {
            if (limit >= 0 && out.size() >= limit) break;
            Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(s.getPackageName());
            ComponentName cn = launch == null ? null : launch.getComponent();
            if (cn != null) out.add(cn.flattenToString());
        }
        return out;
    }

    /** Most used first (time in the foreground). */
    public ArrayList<String> getSortFavoriteList() {
        return list((a, b) -> Long.compare(b.getTotalTimeInForeground(), a.getTotalTimeInForeground()), -1);
    }

    /** Most recently used first, at most limit (limit < 0: all). */
    public ArrayList<String> getRecentsFavoriteList(int limit) {
        return list((a, b) -> Long.compare(b.getLastTimeUsed(), a.getLastTimeUsed()), limit);
    }

    /** Drawer order: favorites by usage first, then the other apps by name. */
    public Comparator<ItemInfo> getComparator() {
        final ArrayList<String> favorites = getSortFavoriteList();
        final Comparator<ItemInfo> byName = LauncherModel.getAppNameComparator();
        return (a, b) -> {
            int ia = rank(favorites, a), ib = rank(favorites, b);
            return ia != ib ? Integer.compare(ia, ib) : byName.compare(a, b);
        };
    }

    private static int rank(ArrayList<String> favorites, ItemInfo info) {
        ComponentName cn = info.getTargetComponent();
        int i = cn == null ? -1 : favorites.indexOf(cn.flattenToString());
        return i < 0 ? Integer.MAX_VALUE : i;
    }
}
