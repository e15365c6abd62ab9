package com.welrovan.os14.launcher.backup

/** One stored layout: when it was taken and the desktop items as they stood. */
data class LayoutBackup(val timestamp: Long, val items: List<ItemInfoSnapshot>)

/** The place of one desktop item in a backup (a row of the favorites table). */
data class ItemInfoSnapshot(
    val id: Long, val itemType: Int, val container: Long, val screenId: Long,
    val cellX: Int, val cellY: Int, val spanX: Int, val spanY: Int
)
