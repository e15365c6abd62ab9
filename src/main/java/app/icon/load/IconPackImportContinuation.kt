/*
 * Like createIconPack, but it rebuilds the target folder from scratch before exporting into it.
 */
package app.icon.load

import android.widget.Toast
import com.galnerel.edit.studio.MainActivity
import kotlin.jvm.internal.Ref
import java.io.File

internal suspend fun importIconPack(
    targetDir: File,
    activity: MainActivity,
    uiActivity: MainActivity,
    nameRef: Ref.ObjectRef<String?>,
    sourceFile: File?
) {
    try {
        if (targetDir.exists()) {
            // Deleting first means no file from an earlier pack at this path survives.
            targetDir.deleteRecursively()
        }
        targetDir.mkdirs()
        MainActivity.exportIconPack(activity, uiActivity, targetDir, nameRef.element as String, sourceFile)
    } catch (e: Exception) {
        // runOnUiThread lets the toast appear whichever thread runs this suspend function.
        activity.runOnUiThread { Toast.makeText(uiActivity, "创建失败：" + e.message, Toast.LENGTH_LONG).show() }
    }
}
