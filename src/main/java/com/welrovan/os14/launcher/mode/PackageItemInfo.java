package com.welrovan.os14.launcher.mode;

import java.util.Objects;

/** The app that a group of widgets in the widget list comes from. */
public class PackageItemInfo {
    public final String packageName;
    public CharSequence title;

    public PackageItemInfo(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackageItemInfo && Objects.equals(packageName, ((PackageItemInfo) o).packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(packageName);
    }
}
