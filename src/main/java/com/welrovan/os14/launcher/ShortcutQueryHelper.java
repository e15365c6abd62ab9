/*
 * Static helpers around the platform's LauncherApps.ShortcutQuery and its shortcut start call,
 * plus one EditorInfo setter. A caller creates a query with newShortcutQuery, sets flags, package
 * and ids with the other methods, then passes it to LauncherApps. Each setter changes the query in
 * place and returns nothing.
 */
package com.welrovan.os14.launcher;

import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.UserHandle;
import android.view.inputmethod.EditorInfo;

import java.util.List;

public abstract class ShortcutQueryHelper {
    public static LauncherApps.ShortcutQuery newShortcutQuery() {
        return new LauncherApps.ShortcutQuery();
    }

    public static void queryAllFlags(LauncherApps.ShortcutQuery query) {
        // Matches dynamic, pinned and manifest shortcuts together.
        query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC|LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED|LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
    }

    public static void queryPinnedFlags(LauncherApps.ShortcutQuery query) {
        // setQueryFlags replaces any earlier flags, so afterwards only pinned shortcuts match.
        query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
    }

    public static void withPackage(LauncherApps.ShortcutQuery query, String packageName) {
        query.setPackage(packageName);
    }

    public static void clearActivity(LauncherApps.ShortcutQuery query) {
        // Passing null removes the activity filter; clearShortcutIds does the same for the id
        // filter.
        query.setActivity(null);
    }

    public static void withShortcutIds(LauncherApps.ShortcutQuery query, List shortcutIds) {
        query.setShortcutIds(shortcutIds);
    }

    public static void clearShortcutIds(LauncherApps.ShortcutQuery query) {
        query.setShortcutIds(null);
    }

    public static void launchShortcut(LauncherApps launcherApps, String packageName, String shortcutId,
                               Rect sourceBounds, UserHandle user) {
        // No start-options bundle is passed, so the shortcut starts with only the given source
        // bounds and user.
        launcherApps.startShortcut(packageName, shortcutId, sourceBounds, null, user);
    }

    public static void setContentMimeTypes(EditorInfo attribute, String[] mimeTypes) {
        attribute.contentMimeTypes = mimeTypes;
    }
}
