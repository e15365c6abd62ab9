package com.welrovan.os14.launcher.notificationbadge.badge;

import android.content.ComponentName;

import com.welrovan.os14.launcher.ItemInfo;

import java.util.Objects;

/** The key of badge data: the package whose notifications an icon counts. */
public class PackageKey {
    public String mPackageName;

    public PackageKey(String packageName) {
        mPackageName = packageName;
    }

    /** Takes the package of info's app; false when info names none. */
    public boolean updateFromItemInfo(ItemInfo info) {
        ComponentName cn = info.getTargetComponent();
        if (cn == null) return false;
        mPackageName = cn.getPackageName();
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackageKey && Objects.equals(mPackageName, ((PackageKey) o).mPackageName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mPackageName);
    }
}
