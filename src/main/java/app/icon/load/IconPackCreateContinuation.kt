/*
 * Creates the target folder, keeping any files already there, and has exportIconPack write the
 * pack under the name held in nameRef. Any exception, including a null name failing the String
 * cast, is shown as a long toast.
 */
package app.icon.load

import android.widget.Toast
import com.galnerel.edit.studio.MainActivity
import kotlin.jvm.internal.Ref
import java.io.File

internal suspend fun createIconPack(
    targetDir: File,
    activity: MainActivity,
    uiActivity: MainActivity,
    nameRef: Ref.ObjectRef<String?>,
    sourceFile: File?
) {
    try {
        targetDir.mkdirs()
        MainActivity.exportIconPack(activity, uiActivity, targetDir, nameRef.element as String, sourceFile)
    } catch (e: Exception) {
        activity.runOnUiThread { Toast.makeText(uiActivity, "创建失败：" + e.message, Toast.LENGTH_LONG).show() }
    }
}
