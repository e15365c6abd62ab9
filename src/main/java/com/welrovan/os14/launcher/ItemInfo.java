/*
 * Holds one launcher item's identity, place, size and launch data in public fields that callers
 * read and write directly. onAddToDatabase turns these fields into a favorites row.
 * getTargetComponent picks the item's component, and toComponentKey pairs that component with the
 * item's user. A separate notification counter sits beside the stored fields and is not written to
 * the row.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

import com.midelor.compat.ComponentKey;

/** An item of the desktop, the dock or a folder, as it is stored in the favorites table. */
public class ItemInfo {
    public static final int NO_ID = -1;

    public long id = NO_ID;
    /** One of LauncherSettings.Favorites.ITEM_TYPE_*. */
    public int itemType;
    /** The desktop, the dock, or the id of the folder that holds the item. */
    public long container = NO_ID;
    /**
     * Screen and cell start at -1 until a place is set, while every span starts at one cell.
     */
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int minSpanX = 1;
    public int minSpanY = 1;
    public int rank;
    public Intent intent;
    public CharSequence title;
    public ComponentName componentName;
    public UserHandle user = Process.myUserHandle();
    /** Set when the item's place changed in memory and its row must be rewritten. */
    public boolean requiresDbUpdate;
    public int mCurrentHotseatPageId;
    /**
     * Changed by addNotification and removeNotification, and those calls never take it below zero.
     */
    public int notificationCount;

    public ItemInfo() {
    }

    /**
     * Shallow copy: intent, title, componentName and user are shared with info, not cloned.
     * requiresDbUpdate and notificationCount are not copied, so the copy starts at false and 0.
     */
    public ItemInfo(ItemInfo info) {
        id = info.id;
        itemType = info.itemType;
        container = info.container;
        screenId = info.screenId;
        cellX = info.cellX;
        cellY = info.cellY;
        spanX = info.spanX;
        spanY = info.spanY;
        minSpanX = info.minSpanX;
        minSpanY = info.minSpanY;
        rank = info.rank;
        intent = info.intent;
        title = info.title;
        componentName = info.componentName;
        user = info.user;
        mCurrentHotseatPageId = info.mCurrentHotseatPageId;
    }

    public ComponentName getTargetComponent() {
        // An intent that names a component wins. With a null or implicit intent, componentName is
        // returned, and that field may itself be null.
        return intent != null && intent.getComponent() != null ? intent.getComponent() : componentName;
    }

    public ComponentKey toComponentKey() {
        return new ComponentKey(getTargetComponent(), user);
    }

    public void addNotification() {
        notificationCount++;
    }

    public void removeNotification() {
        // Stops at zero, so one add followed by two removes leaves 0 rather than -1.
        if (notificationCount > 0) notificationCount--;
    }

    /** Writes the fields of the favorites row. */
    public void onAddToDatabase(ContentValues values) {
        // Only type, place, span, rank, title and intent are written. id, user, the minimum spans,
        // componentName and the notification count are left out of the row.
        values.put(LauncherSettings.Favorites.ITEM_TYPE, itemType);
        values.put(LauncherSettings.Favorites.CONTAINER, container);
        values.put(LauncherSettings.Favorites.SCREEN, screenId);
        values.put(LauncherSettings.Favorites.CELLX, cellX);
        values.put(LauncherSettings.Favorites.CELLY, cellY);
        values.put(LauncherSettings.Favorites.SPANX, spanX);
        values.put(LauncherSettings.Favorites.SPANY, spanY);
        values.put(LauncherSettings.Favorites.RANK, rank);
        values.put(LauncherSettings.Favorites.TITLE, title == null ? null : title.toString());
        // A null title or intent is stored as null. The intent is flattened with toUri(0), so the
        // row holds a string that Intent.parseUri can read back.
        values.put(LauncherSettings.Favorites.INTENT, intent == null ? null : intent.toUri(0));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + " type=" + itemType + " container=" + container
                + " screen=" + screenId + " cell(" + cellX + "," + cellY + ") span(" + spanX + "," + spanY
                + ") title=" + title + ")";
    }
}
