/*
 * Resolves a config resource file from the prefix and file name, copies between it and a
 * same-named file in cacheDir, unzips it into target, then fires the callback.
 */
package app.palette

import android.content.Context
import app.ui2.CacheFiles
import com.lib.request.PrefUtils
import java.io.File
import java.util.concurrent.Callable

class FileCopyTask(
    val context: Context,
    val prefix: String,
    val fileName: String,
    val cacheDir: File,
    val target: File,
    val callback: WidgetApplyAction
) : Callable<Unit> {

    override fun call() {
        val src = PrefUtils.getConfigResFile(context, prefix, fileName)
        CacheFiles.cachePath
        val extracted = File(cacheDir, fileName)
        CacheFiles.copyFiles(extracted, src)
        CacheFiles.unzip(src, target.absolutePath)
        // The callback runs only after the unzip returns; an exception from any earlier step
        // propagates out of call() and skips it.
        callback.invoke()
    }
}
