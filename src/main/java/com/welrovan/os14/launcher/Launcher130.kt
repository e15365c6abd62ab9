/*
 * Removes duplicate shortcuts from the system folder after items are added, then runs further work
 * on the workspace.
 */
package com.welrovan.os14.launcher

import java.util.ArrayList

internal class Launcher130 : Runnable {
    override fun run() {
        // If the system folder is not on the workspace, the removal is skipped but the workspace
        // task below still runs.
        val folderIcon = launcher.mWorkspace!!
                .getFolderIconForId(
                        LauncherProvider.S_SYSTEM_FOLDER_ID
                )
        if (folderIcon != null) {
            val folderInfo = folderIcon.folderInfo
            if (folderInfo != null) {
                var i = 0
                while (i < addItems.size) {
                    val info = addItems[i] as ShortcutInfo
                    // Items with no intent cannot be matched, so they are skipped.
                    if (info.intent == null) {
                        i++
                        continue
                    }
                    var j = 0
                    while (j < folderInfo.contents!!.size) {
                        val tmp = folderInfo.contents!![j]
                        // Intents are compared by their toString text. For example, if an added
                        // item's intent has the same text as a folder entry's intent, that entry
                        // is removed.
                        if (tmp.intent != null
                                && tmp.intent.toString() ==
                                info
                                        .intent.toString()
                        ) {
                            folderIcon.folderInfo.remove(tmp, false) // 文件夹去重
                            // Only the first match for each added item is removed, which also
                            // keeps the inner loop from skipping an entry after a removal shortens
                            // the list.
                            break
                        }
                        j++
                    }
                    i++
                }
            }
        }
        Launcher.runOnWorkspace(launcher, CellLayout7(this, 10))
    }

    val launcher: Launcher
    val addItems: ArrayList<*>

    constructor(launcher: Launcher, addItems: ArrayList<*>) {
        this.launcher = launcher
        this.addItems = addItems
    }
}
