package app.work;

import android.app.Notification;

/**
 * Notification id, notification and foreground service type for work that runs in the foreground.
 */
public final class ForegroundInfo {

    /** The ID of this notification. */
    public final int notificationId;

    /** The Notification object which is shown to the user. */
    public final Notification notification;

    /** The type of this foreground service. */
    public final int foregroundServiceType;

    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForegroundInfo that = (ForegroundInfo) o;

        if (notificationId != that.notificationId) return false;
        if (foregroundServiceType != that.foregroundServiceType) return false;
        // notification must be non-null, or equals and hashCode throw.
        return notification.equals(that.notification);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields equals compares, so equal objects hash alike.
        int result = notificationId;
        result = 31 * result + foregroundServiceType;
        result = 31 * result + notification.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ForegroundInfo{"
                + "mNotificationId="
                + notificationId
                + ", mForegroundServiceType="
                + foregroundServiceType
                + ", mNotification="
                + notification
                + '}';
    }
}
