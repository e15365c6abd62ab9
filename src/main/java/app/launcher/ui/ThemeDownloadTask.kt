/*
 * Downloads a theme archive into a directory in the background, drives a download button's
 * progress and state, and starts a ThemeUnzipTask once the file is in place. The constructor
 * parses the URL and picks the local file name from the URL path. doInBackground copies the stream
 * through a ProgressFileOutputStream, whose writes call reportProgress, so progress reaches
 * onProgressUpdate on the UI thread. onPostExecute then reads the failed flag to either reset the
 * button or switch it to apply and unzip.
 */
package app.launcher.ui

import android.os.AsyncTask
import android.util.Log
import app.launcher.task.ThemeUnzipTask
import com.welrovan.theme.R
import com.welrovan.theme.store.ThemeDetailActivity
import theme.ThemePaths
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URL
import java.net.URLConnection

class ThemeDownloadTask(
    val activity: ThemeDetailActivity,
    path: String?,
    dir: String,
    hostActivity: ThemeDetailActivity?
) : AsyncTask<Void?, Int?, Long>() {

    /**
     * Running byte total. ProgressFileOutputStream adds each written length to it and publishes
     * it.
     */
    var bytesCopied: Int = 0
    var contentLength: Int = 0
    val logTag: String = "DownLoaderTaskUtil"
    var hostActivity: ThemeDetailActivity? = hostActivity
    lateinit var mUrl: URL
    lateinit var mFile: File
    /**
     * Set only when the copy throws. onPostExecute checks it to choose between resetting and
     * unzipping.
     */
    private var failed = false

    init {
        val file = File(ThemePaths.themePath)
        if (file.exists().not()) {
            // mkdir creates only the last path element, so dir's parent must already exist.
            File(dir).mkdir()
        }
        try {
            this.mUrl = URL(path)
            // The local name is the last segment of the URL path, e.g. ".../themes/neon.zip" gives
            // dir/neon.zip.
            this.mFile = File(dir, File(this.mUrl.file).name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun doInBackground(vararg params: Void?): Long {
        var urlConnection: URLConnection? = null
        var iRead = 0L
        try {
            urlConnection = this.mUrl.openConnection()
            if (urlConnection == null) {
                return iRead
            }
            // Stays -1 when the server sends no length. The incomplete check and the progress math
            // below both handle that value.
            this.contentLength = urlConnection.contentLength
        } catch (e: Exception) {
            e.printStackTrace()
            return iRead
        }
        try {
            if (this.mFile.exists()) {
                val available: Long
                if (this.mFile.exists()) {
                    val fileInputStream = FileInputStream(this.mFile)
                    available = fileInputStream.available().toLong()
                    fileInputStream.close()
                } else {
                    available = 0
                }
                // A local file whose readable size equals the server length counts as already
                // downloaded. It returns 0 without setting failed, so onPostExecute still unzips
                // it.
                if (available == this.contentLength.toLong()) {
                    return iRead
                }
            }
            val inputStream = urlConnection!!.getInputStream()
            val outputStream = ProgressFileOutputStream(this, this.mFile)
            // Sends two values, which onProgressUpdate ignores because it only handles single
            // values.
            this.publishProgress(0, this.contentLength / 1024)
            iRead = copyStream(inputStream, outputStream).toLong()
            val length = this.contentLength
            // Only logs. A short copy with a known length still goes on to unzip.
            if (iRead != length.toLong() && length != -1) {
                Log.e(this.logTag, "Download incomplete bytesCopied=" + iRead + ", length" + length)
            }
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            failed = true
        }
        return iRead
    }

    public override fun onPostExecute(l: Long?) {
        var cancelled = false
        var binding = this.activity.binding
        // A failed download shows the download button again, so a tap starts it anew.
        if (failed) {
            binding.downloadButton.setNormalText(this.activity.resources.getString(R.string.menu_theme_detail_download))
            binding.downloadButton.setState(0)
            return
        }
        // Reached both after a full copy and after the already-downloaded shortcut.
        binding.downloadButton.setProgress(100)
        binding = this.activity.binding
        binding.downloadButton.setState(3)
        binding = this.activity.binding
        binding.downloadButton.setNormalText(this.activity.resources.getString(R.string.apply))
        if (isCancelled) {
            cancelled = true
        }
        if (!cancelled) {
            val unZipTask =
                ThemeUnzipTask(
                    this.hostActivity,
                    this.mFile.path,
                    ThemePaths.themePath + this.mFile.name.split(".")[0] + "/"
                )
            unZipTask.execute()
        }
    }

    public override fun onPreExecute() {
        this.activity.binding.downloadButton.setState(1)
    }

    public override fun onProgressUpdate(vararg values: Int?) {
        if (values.size == 1 && this.contentLength != 0) {
            var binding = this.activity.binding
            // 100L makes the product a Long, so sizes above about 21 MB don't overflow Int. For
            // example, 500000 of 2000000 bytes gives 25.
            binding.downloadButton.setProgress((values[0]!! * 100L / this.contentLength).toInt())
            binding = this.activity.binding
            binding.downloadButton.setProgressText(
                "",
                values[0]!! * 100.0f / this.contentLength
            )
        }
    }

    companion object {
        @JvmStatic
        fun copyStream(inputStream: InputStream, outputStream: ProgressFileOutputStream): Int {
            var iRead = 0
            val buffer = ByteArray(8192)
            val bufferedInputStream = BufferedInputStream(inputStream, 8192)
            val bufferedOutputStream = BufferedOutputStream(outputStream, 8192)
            try {
                while (true) {
                    val read = bufferedInputStream.read(buffer, 0, 8192)
                    if (read == -1) {
                        break
                    }
                    bufferedOutputStream.write(buffer, 0, read)
                    iRead = read + iRead
                }
                bufferedOutputStream.flush()
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            } finally {
                try {
                    bufferedOutputStream.close()
                    bufferedInputStream.close()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
            return iRead
        }

        @JvmStatic
        fun reportProgress(downLoaderTask: ThemeDownloadTask, vararg values: Int?) {
            downLoaderTask.publishProgress(*values)
        }
    }
}
