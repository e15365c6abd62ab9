/*
 * Keeps downloaded resources under the app's external files "res" folder, and keeps one version
 * number per request name in the "req_pref_name" shared preferences. The path helpers, the cache
 * writer and the cache reader all resolve paths under that same folder, so text written for a
 * request name can be read back later. downloadAndExtract streams a URL into a ".zip" file and
 * then calls unzipFile, which extracts it into a sibling folder named after the archive.
 * copyStream is the byte-copy step that both the download path and the extraction path go through.
 */
package com.lib.request

import android.content.Context
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.InputStream
import java.net.URL
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class PrefUtils {

    companion object {

        const val PREVIEW_KEY = "preview"
        const val VERSION_KEY = "version"
        const val PREF_NAME = "req_pref_name"

        /**
         * Resolves <external files>/res/<fileName> without creating or checking the file.
         */
        fun getResFile(context: Context, fileName: String): File {
            val fileDir = context.getExternalFilesDir(null)
            val resDir = File(fileDir, "res")
            return File(resDir, fileName)
        }

        /**
         * Same as getResFile with one more folder level: res/<config>/<fileName>.
         */
        fun getConfigResFile(context: Context, config: String, fileName: String): File {
            val fileDir = context.getExternalFilesDir(null)
            val filesDir = File(fileDir, "res")
            val resDir = File(filesDir, config)
            return File(resDir, fileName)
        }

        /**
         * The key is reqName followed directly by "version", so reqName "home" reads key
         * "homeversion". Returns 0 when no version has been saved yet.
         */
        fun getSavedVersion(context: Context, reqName: String): Int {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            return pref.getInt(reqName + VERSION_KEY, 0)
        }

        fun saveVersion(context: Context, version: Int, reqName: String) {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            pref.edit().apply {
                putInt(reqName + VERSION_KEY, version)
            }.commit()
        }

        /**
         * forEachLine strips line terminators, so a file with lines "a" and "b" yields "ab". The
         * reader is closed in finally even if reading throws.
         */
        fun readFileText(file: File): String {
            var content = ""
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(FileReader(file))
                reader.forEachLine {
                    content += it
                }
            } finally {
                reader?.close()
            }
            return content
        }

        /**
         * Writes to the same path that readCachedResource reads, so a write followed by a read
         * returns the text without its line breaks.
         */
        fun writeResFile(context: Context, reqName: String, data: String) {
            val fileDir = context.getExternalFilesDir(null)
            File(fileDir, "res").mkdirs()
            val resFile = File(File(fileDir, "res"), reqName)
            resFile.apply {
                // Deleting and recreating the file means old content never survives, even if the
                // new data is shorter.
                if (exists()) {
                    delete()
                }
                createNewFile()
            }
            var writer: BufferedWriter? = null
            try {
                writer = BufferedWriter(FileWriter(resFile))
                writer.write(data)
                writer.flush()
            } finally {
                writer?.close()
            }
        }

        /**
         * Returns "" when nothing is cached, which cannot be told apart from an empty cached file.
         */
        fun readCachedResource(context: Context, reqName: String): String {
            val fileDir = context.getExternalFilesDir(null)
            val file = File(File(fileDir, "res"), reqName)
            var content = ""
            if (file.exists()) {
                content = readFileText(file)
            }
            return content
        }

        /**
         * Neither stream is closed here, so callers close out themselves. Errors are passed on
         * to the caller.
         */
        fun copyStream(input: InputStream, out: FileOutputStream) {
            val buffer = ByteArray(8192)
            var readBytes = 0
            val bufferIs = BufferedInputStream(input, 8192)
            val bufferOs = BufferedOutputStream(out, 8192)
            try {
                // read returns -1 at end of stream; readBytes keeps the size of each chunk, so
                // only the bytes actually read are written.
                while (bufferIs.read(buffer, 0, 8192).also { readBytes = it } != -1) {
                    bufferOs.write(buffer, 0, readBytes)
                }
                // The buffered wrapper is never closed here, so this flush is what pushes the last
                // partial chunk into out before the caller closes it.
                bufferOs.flush()
            } catch (e: Exception) {
                throw e
            }
        }

        /**
         * Children are deleted before their directory because File.delete fails on a non-empty
         * directory. Every error is swallowed, so a partial delete ends silently.
         */
        fun deleteRecursively(file: File) {
            try {
                if (file.exists()) {
                    if (file.isDirectory) {
                        file.listFiles().forEach { deleteRecursively(it) }
                    }
                    file.delete()
                }
            } catch (ignore: Throwable) {
            }
        }

        /**
         * Opens the archive, writes each file entry under the target folder, and closes the
         * archive in finally even if an entry fails.
         */
        fun unzipFile(zipFile: File) {
            val resource = ZipFile(zipFile)
            val enumer = resource.entries()
            val parentPath = zipFile.parentFile
            val name = zipFile.name
            val zipPattern = Pattern.compile("\\.zip$")
            // Only the ".zip" suffix is removed: "pack.zip" extracts into folder "pack"
            // beside the archive.
            val targetFolderName = zipPattern.matcher(name).replaceAll("")
            val targetFolder = File(parentPath, targetFolderName)
            try {
            while (enumer.hasMoreElements()) {
                (enumer.nextElement() as ZipEntry).run {
                    val tName = this.name
                    val isDir = isDirectory
                    // Directory entries create nothing themselves; folders appear through the
                    // mkdirs call made for each file inside them.
                    if (isDirectory) {
                        return@run
                    }
                    // An entry named "../x.txt" canonicalizes to a path beside the target folder,
                    // so it fails the check below.
                    val newFile = File(targetFolder, this.name)
                    // skip entries that would land outside the target folder
                    if (!newFile.canonicalPath.startsWith(targetFolder.canonicalPath + File.separator)) {
                        return@run
                    }
                    // An existing file at the same path is replaced rather than appended to.
                    if (newFile.exists()) {
                        newFile.delete()
                    }
                    newFile.parentFile.mkdirs()
                    newFile.createNewFile()
                    // The use blocks close both streams, since copyStream leaves them open.
                    resource.getInputStream(this).use { inputStream ->
                        FileOutputStream(newFile).use { out ->
                            copyStream(inputStream, out)
                        }
                    }
                }
            }
            } finally {
                resource.close()
            }
        }

        /**
         * toDir is a path without an extension: "/d/pack" downloads to "/d/pack.zip" and extracts
         * into "/d/pack". The zip file stays on disk afterwards.
         */
        fun downloadAndExtract(urlString: String, toDir: String) {
            val connection = (URL(urlString)).openConnection()
            val inputStream = connection.getInputStream()
            var targetFile = File("$toDir.zip")
            try {
                if (targetFile.exists()) {
                    targetFile.delete()
                }
                targetFile.parentFile.mkdirs()
                targetFile.createNewFile()
                FileOutputStream(targetFile).use { out ->
                    copyStream(inputStream, out)
                }
            } finally {
                // The connection stream is closed before extraction starts, and the zip has been
                // fully written by then.
                inputStream.close()
            }
            unzipFile(targetFile)
        }


    }

}
