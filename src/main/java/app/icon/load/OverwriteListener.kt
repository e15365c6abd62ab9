/*
 * Confirms overwriting an existing name by launching importIconPack on the IO dispatcher in the
 * activity's lifecycle scope, which cancels it along with that lifecycle. nameRef and tempDir
 * arrive from ConfirmNameListener; tempDir is null when no copy was taken.
 */
package app.icon.load

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.galnerel.edit.studio.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref

class OverwriteListener(
    private val activity: MainActivity,
    private val targetFile: File,
    private val context: MainActivity,
    private val nameRef: Ref.ObjectRef<String?>,
    private val tempDir: File?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            importIconPack(
                targetFile,
                activity,
                context,
                nameRef,
                tempDir
            )
        }
    }
}
