/*
 * doInBackground copies each entry through a progress stream and returns the byte total. Any
 * exception sets failed, and onPostExecute checks it before broadcasting. reportProgress gives
 * code outside the task access to the protected publishProgress.
 */
package app.launcher.task

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import app.launcher.ui.ProgressFileOutputStream
import app.launcher.ui.ThemeDownloadTask
import java.io.File
import java.util.zip.ZipFile

/**
 * Unpacks a downloaded theme archive (zipPath) into dir, counting the written bytes, then deletes the
 * archive and announces the installed theme to the store pages.
 */
open class ThemeUnzipTask(val context: Context?, val zipPath: String, val dir: String) : AsyncTask<Void?, Int?, Long>() {
    var bytesCopied: Int = 0
    private var failed = false

    public override fun doInBackground(vararg params: Void?): Long {
        var total = 0L
        try {
            // use closes the archive even when an entry fails.
            ZipFile(zipPath).use { zip ->
                for (entry in zip.entries()) {
                    val out = File(dir, entry.name)
                    // Entries that would land outside dir are skipped.
                    if (!out.canonicalPath.startsWith(File(dir).canonicalPath + File.separator)) continue
                    if (entry.isDirectory) {
                        out.mkdirs()
                        continue
                    }
                    // Parents are created because an archive may list files without separate
                    // directory entries.
                    out.parentFile?.mkdirs()
                    total += ThemeDownloadTask.copyStream(zip.getInputStream(entry), ProgressFileOutputStream(this, out))
                }
            }
            // This line is reached only if every entry copied, so a failed unpack leaves the
            // archive in place.
            File(zipPath).delete()
        } catch (e: Exception) {
            failed = true
            e.printStackTrace()
        }
        // After a failure, this returns only the bytes copied before the exception.
        return total
    }

    public open override fun onPostExecute(result: Long?) {
        if (failed) return
        // With no context, nothing is announced.
        val context = context ?: return
        context.sendBroadcast(Intent("com.welrovan.themeaction_installed_theme").setPackage(context.packageName))
    }

    companion object {
        @JvmStatic
        fun reportProgress(task: ThemeUnzipTask, vararg values: Int?) {
            task.publishProgress(*values)
        }
    }
}
