/*
 * Holds a key, an item list and a timestamp; swipe handling treats the items as
 * StatusBarNotifications.
 */
package app.callbacks2;

import java.util.ArrayList;

public final class NotificationGroup {
    public String key;
    public ArrayList items;
    public long timestamp;
}
