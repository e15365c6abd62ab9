package com.welrovan.os14.launcher.allapps;

import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.LauncherModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The A–Z list's rows: apps by name, each run of apps under a header with their first letter ("#" for others). */
public final class AppListItemHelper {
    private final ArrayList<AppListItemHelper$AppListItem> mItems = new ArrayList<>();

    public void setApps(List<AppInfo> apps) {
        ArrayList<AppInfo> sorted = new ArrayList<>(apps);
        Collections.sort(sorted, LauncherModel.getAppNameComparator());
        mItems.clear();
        String last = null;
        for (AppInfo app : sorted) {
            String section = sectionOf(app.title);
            if (!section.equals(last)) mItems.add(new AppListItemHelper$AppListItem(0, null, section));
            mItems.add(new AppListItemHelper$AppListItem(1, app, section));
            last = section;
        }
    }

    static String sectionOf(CharSequence title) {
        String t = title == null ? "" : title.toString().trim();
        char c = t.isEmpty() ? '#' : t.charAt(0);
        return Character.isLetter(c) ? t.substring(0, 1).toUpperCase(Locale.getDefault()) : "#";
    }

    public List<AppListItemHelper$AppListItem> getAppListItems() {
        return mItems;
    }

    /** The row of section's header, or of the nearest section after it; -1 when there is none. */
    public int getSectionPosition(String section) {
        for (int i = 0; i < mItems.size(); i++) {
            AppListItemHelper$AppListItem item = mItems.get(i);
            if (item.viewType == 0 && item.section.compareTo(section) >= 0) return i;
        }
        return -1;
    }
}
