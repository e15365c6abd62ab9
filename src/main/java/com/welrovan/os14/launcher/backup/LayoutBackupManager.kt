/*
 * Does two separate jobs chosen by the constructor mode. In mode 1 it keeps per-package
 * notification badge counts in a map and asks the launcher to redraw the affected icons. In any
 * other mode it saves, lists, prunes and restores workspace layout snapshots as JSON strings in a
 * private SharedPreferences file. Both fields are typed Any and every method casts them, so badge
 * methods need a mode 1 instance and backup methods need another mode. A backup reads the
 * favorites table, stores the snapshot, then prunes through getBackups and cleanOldBackups.
 */
package com.welrovan.os14.launcher.backup

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.util.Log
import com.google.gson.Gson
import com.welrovan.os14.launcher.ItemInfo
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.LauncherAppState
import com.welrovan.os14.launcher.notificationbadge.badge.BadgeInfo
import com.welrovan.os14.launcher.notificationbadge.badge.PackageKey

class LayoutBackupManager(context: Context, mode: Int) {
    // In mode 1 these hold the launcher and a badge map keyed by package;
    // in any other mode they hold the backup preferences and a Gson instance.
    private val prefs: Any
    private val gson: Any

    init {
        when (mode) {
            1 -> {
                gson = HashMap<PackageKey, BadgeInfo>()
                // The context is kept as is and cast to Launcher when badges change, so in mode 1
                // it must be a Launcher.
                prefs = context
            }
            else -> {
                // Each backup is one string entry in this file, keyed by its id.
                prefs = context.getSharedPreferences(BACKUP_PREFS, Context.MODE_PRIVATE)
                gson = Gson()
            }
        }
    }

    fun onNotificationRemoved(packageKey: PackageKey) {
        var key = packageKey
        // Removals from com.android.server.telecom are applied to the com.android.contacts entry;
        // postings are remapped the same way.
        if (key.mPackageName == "com.android.server.telecom") {
            key = PackageKey("com.android.contacts")
        }
        @Suppress("UNCHECKED_CAST")
        val itemInfoHashMap = gson as HashMap<PackageKey, BadgeInfo>
        val info = itemInfoHashMap.get(key)
        if (info != null) {
            info.removeNotification()
            // A removal for a package with no entry is ignored and redraws nothing. Dropping the
            // entry at zero makes getBadgeInfoForItem return null for that package.
            if (info.notificationCount == 0) {
                itemInfoHashMap.remove(key)
            }
            val tempNotificationDotGroups = HashSet<PackageKey>(1)
            tempNotificationDotGroups.add(key)
            if (!tempNotificationDotGroups.isEmpty()) {
                (prefs as Launcher).updateIconBadges(tempNotificationDotGroups)
            }
        }
    }

    /** Keeps the desktop layout under name (a backup the user names in the settings), else as an automatic one. */
    @JvmOverloads
    fun createBackup(name: String? = null) {
        val timestamp = System.currentTimeMillis()
        // Without a name the id is the prefix plus the save time, so timestamp 12345 gives
        // auto_12345. A name equal to an existing id replaces that backup.
        val backupId = name ?: (AUTO_BACKUP_PREFIX + timestamp)

        try {
            val launcherProvider = LauncherAppState.getLauncherProvider()
                ?: throw RuntimeException("LauncherProvider not available")
            val db = launcherProvider.mOpenHelper.writableDatabase

            // Snapshot every item placed directly on the workspace
            val items = ArrayList<ItemInfoSnapshot>()
            // Only rows whose container column is -100 are read. The column order here fixes the
            // cursor indices 0 to 7 used below.
            db.query("favorites",
                arrayOf("_id", "itemType", "container", "screen", "cellX", "cellY", "spanX", "spanY"),
                "container = ?", arrayOf("-100"), null, null, null).use { cursor: Cursor ->
                while (cursor.moveToNext()) {
                    items.add(ItemInfoSnapshot(
                        id = cursor.getLong(0),
                        itemType = cursor.getInt(1),
                        container = cursor.getLong(2),
                        screenId = cursor.getLong(3),
                        cellX = cursor.getInt(4),
                        cellY = cursor.getInt(5),
                        spanX = cursor.getInt(6),
                        spanY = cursor.getInt(7)
                    ))
                }
            }

            val backup = LayoutBackup(timestamp, items)
            val json = (gson as Gson).toJson(backup)

            (prefs as SharedPreferences).edit().putString(backupId, json).apply()

            // Clean old backups (keep only the newest MAX_BACKUPS backups)
            cleanOldBackups()

        } catch (e: Exception) {
            // The error is logged with the id and rethrown unchanged. If it happens before the
            // put, no entry is stored and no pruning runs.
            Log.e(TAG, "Failed to create backup: id=$backupId", e)
            throw e
        }
    }

    fun getBadgeInfoForItem(info: ItemInfo): BadgeInfo? {
        when (info.itemType) {
            // Only item types 0 and 1 are looked up, by the package of the intent's component.
            // Other types, or a missing intent or component, give null.
            0, 1 -> {
                @Suppress("UNCHECKED_CAST")
                val itemInfoHashMap = gson as HashMap<PackageKey, BadgeInfo>
                return if (info.intent != null && info.intent.component != null) {
                    itemInfoHashMap.get(PackageKey(info.intent.component!!.packageName))
                } else null
            }
        }
        return null
    }

    fun onNotificationPosted(packageKey: PackageKey) {
        @Suppress("UNCHECKED_CAST")
        val itemInfoHashMap = gson as HashMap<PackageKey, BadgeInfo>
        var key = packageKey
        if (key.mPackageName == "com.android.server.telecom") {
            key = PackageKey("com.android.contacts")
        }
        var info = itemInfoHashMap.get(key)
        // The first notification for a package creates its BadgeInfo and counts it once. Later
        // notifications add to the same object.
        if (info == null) {
            info = BadgeInfo()
            info.addNotification()
            itemInfoHashMap.put(key, info)
        } else {
            info.addNotification()
        }
        // Unlike removal, every posting asks the launcher to redraw the badge for the remapped
        // key.
        val tempNotificationDotGroups = HashSet<PackageKey>(1)
        tempNotificationDotGroups.add(key)
        if (!tempNotificationDotGroups.isEmpty()) {
            (prefs as Launcher).updateIconBadges(tempNotificationDotGroups)
        }
    }

    fun putBadgeInfo(key: PackageKey, badgeInfo: BadgeInfo) {
        @Suppress("UNCHECKED_CAST")
        val itemInfoHashMap = gson as HashMap<PackageKey, BadgeInfo>
        val oldInfo = itemInfoHashMap[key]
        // An existing entry keeps its identity and takes only the new count. The passed object is
        // stored only when the key is new.
        if (oldInfo != null) {
            oldInfo.notificationCount = badgeInfo.notificationCount
        } else {
            itemInfoHashMap[key] = badgeInfo
        }
    }

    /** Forgets every badge count (mode 1); answers the packages that had one, whose icons are to be redrawn. */
    fun clearBadges(): Set<PackageKey> {
        @Suppress("UNCHECKED_CAST")
        val itemInfoHashMap = gson as HashMap<PackageKey, BadgeInfo>
        // The keys are copied first because the map's key view is empty after clear.
        val cleared = HashSet(itemInfoHashMap.keys)
        itemInfoHashMap.clear()
        return cleared
    }

    fun cleanOldBackups() {
        val prefs = this.prefs as SharedPreferences
        val backupList = getBackups()
        // Backups are sorted newest first; everything past MAX_BACKUPS is removed
        if (backupList.size > MAX_BACKUPS) {
            val editor = prefs.edit()
            // With 7 backups, drop(5) leaves the 2 oldest, which are removed in one edit applied
            // asynchronously.
            for (info in backupList.drop(MAX_BACKUPS)) {
                editor.remove(info.id)
            }
            editor.apply()
        }
    }

    /** The stored backups, newest first (the restore row of the settings lists them). */
    fun getBackups(): List<BackupInfo> {
        val prefs = this.prefs as SharedPreferences
        val backupList = ArrayList<BackupInfo>()
        try {
            val allEntries = prefs.all
            for ((key, value) in allEntries) {
                if (value is String) {
                    try {
                        val backup = (gson as Gson).fromJson(value, LayoutBackup::class.java)
                        // isAuto comes only from the id prefix, so a chosen name starting with
                        // auto_ is listed as automatic.
                        backupList.add(BackupInfo(
                            id = key,
                            timestamp = backup.timestamp,
                            itemCount = backup.items.size,
                            isAuto = key.startsWith(AUTO_BACKUP_PREFIX)
                        ))
                    } catch (e: Exception) {
                        // Skip invalid backups
                    }
                }
            }
            // cleanOldBackups relies on this newest-first order when it keeps the first
            // MAX_BACKUPS.
            backupList.sortByDescending { it.timestamp }
        } catch (e: Exception) {
            // Any failure while reading or sorting is logged, and whatever was collected so far is
            // returned.
            Log.e(TAG, "Failed to list backups", e)
        }
        return backupList
    }

    /** Puts the desktop items of backup id back in the places it holds (the launcher shows them at its next start). */
    fun restoreBackup(id: String) {
        // For an unknown id, getString gives null and Gson returns null for it, so the method
        // leaves the database unchanged.
        val backup = (gson as Gson).fromJson((prefs as SharedPreferences).getString(id, null), LayoutBackup::class.java) ?: return
        val db = LauncherAppState.getLauncherProvider()!!.mOpenHelper.writableDatabase
        // Each saved item updates its row by _id with its container, screen, cell and span values.
        // Rows deleted since the backup match nothing, and itemType and items added later stay as
        // they are.
        for (item in backup.items) {
            val values = ContentValues()
            values.put("container", item.container)
            values.put("screen", item.screenId)
            values.put("cellX", item.cellX)
            values.put("cellY", item.cellY)
            values.put("spanX", item.spanX)
            values.put("spanY", item.spanY)
            db.update("favorites", values, "_id = ?", arrayOf(item.id.toString()))
        }
    }

    companion object {
        private const val BACKUP_PREFS = "layout_backups"
        /**
         * This upper bound on stored backups counts automatic and named backups alike.
         */
        private const val MAX_BACKUPS = 5
        private const val AUTO_BACKUP_PREFIX = "auto_"
        private const val TAG = "LayoutBackupManager"
    }
}
