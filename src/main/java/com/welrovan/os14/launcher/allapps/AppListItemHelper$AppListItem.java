package com.welrovan.os14.launcher.allapps;

import com.welrovan.os14.launcher.AppInfo;

/** One row of the A–Z list: a section header (viewType 0) or an app (viewType 1). */
public final class AppListItemHelper$AppListItem {
    public final int viewType;
    public final AppInfo appInfo;
    public final String section;

    AppListItemHelper$AppListItem(int viewType, AppInfo appInfo, String section) {
        this.viewType = viewType;
        this.appInfo = appInfo;
        this.section = section;
    }
}
