package com.lib.request.interceptor

import android.content.Context
import com.lib.request.PrefUtils
import qg.b0_2
import qg.c0_2
import qg.p0_2
import qg.s0_2
import app.net.f_2
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class UnzipInterceptor : c0_2 {

    override fun intercept(chain: b0_2): p0_2 {
        val realChain = chain as f_2
        val response = realChain.b(realChain.e)
        // Only responses tagged "zip" that have a body are unpacked, and all others are returned
        // as they are.
        val resType = response.f.a("Za-Res-Type")
        val body = response.g
        if (resType == "zip" && body != null) {
            val bytes = body.source().apply {
                q(Long.MAX_VALUE)
            }.A()
            //取出zip文件输入流
            val inputStream = ByteArrayInputStream(bytes)
            val fileDir = context.getExternalFilesDir(null)
            val sdf = DateFormat.getTimeInstance()
            // The archive and its extraction folder are named after the current time of day.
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
            // Stays empty if any step fails, so the rebuilt response then has an empty body.
            var responseStr: String = ""
            try {
                fileOuput = FileOutputStream(file)
                PrefUtils.copyStream(inputStream, fileOuput)
                PrefUtils.unzipFile(file)
                val zipFile = ZipFile(file)
                val entries = zipFile.entries()
                // Only the first entry's text becomes the body, and all extracted entries are
                // deleted afterwards.
                if (entries.hasMoreElements()) {
                    val fileName = (entries.nextElement() as ZipEntry).name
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
            } finally {
                try {
                    // The downloaded archive is removed whether or not extraction succeeded.
                    file.delete()
                } catch (ignore: Throwable) {
                }
            }
            return response.n().apply {
                // The body is replaced by the extracted text while keeping the original content
                // type.
                g = s0_2.b(responseStr, body.contentType())
            }.b()
        }
        return response
    }

    /**
     * Must be set before the first intercept call, since getExternalFilesDir needs it.
     */
    lateinit var context: Context

    companion object
}
