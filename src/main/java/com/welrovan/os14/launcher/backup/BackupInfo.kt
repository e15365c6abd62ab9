/*
 * Describes one stored layout backup as getBackups lists it.
 */
package com.welrovan.os14.launcher.backup

data class BackupInfo(
    val id: String,
    val timestamp: Long,
    val itemCount: Int,
    val isAuto: Boolean
)
