/*
 * Handles responses whose "Za-Res-Type" header is "zip". The body is saved as a zip under res,
 * extracted with PrefUtils.unzipFile, and replaced by the text of the archive's first entry. All
 * other responses pass through untouched. The temporary archive and the extracted folder are
 * deleted afterwards, and any failure surfaces as an IOException. context must be set before the
 * first request.
 */
package com.lib.request.interceptor

import android.content.Context
import com.lib.request.PrefUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class UnzipInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain
        val response = realChain.proceed(realChain.request())
        val resType = response.header("Za-Res-Type")
        val body = response.body
        if (resType == "zip" && body != null) {
            val bytes = body.source().apply {
                // request(Long.MAX_VALUE) buffers the whole body, so readByteArray returns every
                // byte.
                request(Long.MAX_VALUE)
            }.readByteArray()
            //取出zip文件输入流
            val inputStream = ByteArrayInputStream(bytes)
            val fileDir = context.getExternalFilesDir(null)
            val sdf = DateFormat.getTimeInstance()
            // The archive is named after the current time of day, so unzipFile extracts it into
            // res/<that time>.
            val folderName = sdf.format(System.currentTimeMillis())
            val file = File(File(fileDir, "res"), "$folderName.zip")
            file.apply {
                if (exists()) {
                    delete()
                }
                parentFile?.mkdirs()
                createNewFile()
            }
            var fileOuput: FileOutputStream? = null
            var zipFile: ZipFile? = null
            // Holds the text of the first extracted entry, and stays empty if the archive has no entries.
            var responseStr: String = ""
            try {
                fileOuput = FileOutputStream(file)
                PrefUtils.copyStream(inputStream, fileOuput)
                PrefUtils.unzipFile(file)
                zipFile = ZipFile(file)
                val entries = zipFile.entries()
                // Only the first entry is read; any other extracted files are removed along with
                // the folder.
                if (entries.hasMoreElements()) {
                    val fileName = (entries.nextElement() as ZipEntry).name
                    // This matches the folder unzipFile chose: the archive's parent "res" plus its
                    // name without ".zip".
                    val resourcesDir = fileDir!!.path + "/res/" + folderName
                    responseStr = PrefUtils.readFileText(
                        File(
                            File(resourcesDir),
                            fileName
                        )
                    ).toByteArray().toString(Charsets.UTF_8)
                    PrefUtils.deleteRecursively(File(resourcesDir))
                }
            } catch (e: Exception) {
                // Interceptors may only throw IOException for OkHttp to report it as a call
                // failure, so other exceptions are wrapped.
                throw IOException("Unzipping the response failed", e)
            } finally {
                // Cleanup errors are ignored so they cannot replace the result or the original
                // exception.
                try {
                    fileOuput?.close()
                    zipFile?.close()
                    file.delete()
                } catch (ignore: Throwable) {
                }
            }
            return response.newBuilder().apply {
                // The original body has already been consumed, so it is replaced with the
                // extracted text while keeping its content type.
                body(responseStr.toResponseBody(body.contentType()))
            }.build()
        }
        return response
    }

    lateinit var context: Context

    companion object
}
