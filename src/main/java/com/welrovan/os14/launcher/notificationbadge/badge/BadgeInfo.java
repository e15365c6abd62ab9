package com.welrovan.os14.launcher.notificationbadge.badge;

/** The notification count that an app's icon badge shows. */
public class BadgeInfo {
    public int notificationCount;

    public void addNotification() {
        notificationCount++;
    }

    public void removeNotification() {
        if (notificationCount > 0) notificationCount--;
    }

    public void setNotificationCount(int count) {
        notificationCount = count;
    }
}
