/*
 * Handles the confirm button of the name dialog by trimming the entered name into nameRef,
 * refusing an empty name with a toast, and otherwise building a target file inside targetDir.
 * Unless needsNewIconPack is set, the current config directory is first copied into a temp
 * directory. If the target already exists, an overwrite prompt opens, and its OverwriteListener
 * imports the pack; if the name is free, createIconPack is launched on the IO dispatcher. Both
 * paths receive the same nameRef and tempDir.
 */
package app.icon.load

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnerel.edit.studio.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref

class ConfirmNameListener(
    private val nameRef: Ref.ObjectRef<String?>,
    private val nameInput: EditText,
    private val activity: MainActivity,
    private val targetDir: String,
    private val hostActivity: MainActivity,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Example: "  Blue " becomes "Blue", so the target is targetDir/Blue.
        nameRef.element = nameInput.text.toString().trim()

        if (nameRef.element!!.isEmpty()) {
            Toast.makeText(activity, "请输入有效的名称", Toast.LENGTH_SHORT).show()
            return
        }

        val targetFile = File(targetDir, nameRef.element)
        // Stays null when needsNewIconPack is true, and is passed on as null.
        var tempDir: File? = null

        with(this.hostActivity) {
            if (!needsNewIconPack) {
                val baseDir = activity.getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs"
                tempDir = File(baseDir, "temp")
                val configDir = File(baseDir, iconConfigFlow.value?.title)

                // 确保临时目录存在
                if (tempDir!!.exists()) {
                    // The temp directory is emptied first because copyRecursively with overwrite
                    // false throws on any file already present at the destination.
                    tempDir!!.deleteRecursively()
                }
                tempDir!!.mkdirs()

                // 复制当前配置到临时目录
                configDir.copyRecursively(
                    tempDir!!,
                    overwrite = false
                )
            }

            if (targetFile.exists()) {
                // 文件已存在，显示确认对话框
                MaterialAlertDialogBuilder(
                    hostActivity,
                    2132017566
                ).setTitle("警告").setMessage("该名称已存在，是否覆盖？").setPositiveButton(
                        "覆盖", OverwriteListener(
                            this@with,
                            targetFile,
                            activity,
                            nameRef,
                            tempDir
                        )
                    ).setNegativeButton("取消", null).show()
            } else {
                hostActivity.lifecycleScope.launch(Dispatchers.IO) {
                    createIconPack(
                        targetFile,
                        hostActivity,
                        activity,
                        nameRef,
                        tempDir
                    )
                }
            }
        }
    }
}
