package com.welrovan.os14.launcher.hideapps;

import android.content.ComponentName;

/** A hidden app as the hidden-apps setting stores it (JSON): its flattened component and its user's hash. */
public class App {
    public String componentName;
    public int userHandle;

    public String getPackageName() {
        ComponentName cn = componentName == null ? null : ComponentName.unflattenFromString(componentName);
        return cn == null ? "" : cn.getPackageName();
    }

    /** Whether info is a shortcut of this app (same component and user). */
    public boolean equal(com.welrovan.os14.launcher.ItemInfo info) {
        ComponentName cn = info.getTargetComponent();
        return cn != null && cn.flattenToString().equals(componentName) && (info.user == null || info.user.hashCode() == userHandle);
    }
}
