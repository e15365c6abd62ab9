/*
 * Static file helpers: a memoized external cache path, PNG and text writing, recursive delete,
 * recursive copy from a File or DocumentFile tree, and zip extraction into a folder. cachePath is
 * the only shared state; getCachePath fills it once and later calls reuse it. Both copy methods
 * recurse directory by directory, creating each target folder before its children. saveBitmap and
 * deleteRecursively catch every Throwable, the copy methods print I/O failures, and writeText and
 * unzip let I/O exceptions reach the caller.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import app.callbacks.DependencyFactory
import androidx.documentfile.provider.DocumentFile
import app.callbacks.LazyInitializer
import theme.ThemePaths
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * 缓存文件
 */
object CacheFiles {
    // 创建两个延迟初始化项
    init {
        lazy(DependencyFactory(3))
        lazy(LazyInitializer(5))
    }

    /**
     * 缓存路径
     */
    @JvmField
    var cachePath: String = ""

    /**
     * 获取外部缓存路径
     */
    @JvmStatic
    fun getCachePath(context: Context?): String {
        // Only a non-empty value counts as cached, so after the first successful lookup the
        // context is ignored; a null context or a missing external cache leaves it empty, and the
        // next call tries again.
        if (cachePath.isNotEmpty()) {
            return cachePath ?: ""
        }
        val externalCacheDir: File? = context?.externalCacheDir

        cachePath = externalCacheDir?.absolutePath ?: ""
        return cachePath
    }

    /**
     * 将位图保存为PNG文件
     */
    @JvmStatic
    fun saveBitmap(path: String, bitmap: Bitmap){
        try {
            val file = File(path)
            // An existing file is replaced, not appended to. Any failure goes to
            // Result.failure instead of being thrown.
            if(file.exists()) file.delete()
            // createNewFile throws IOException when the parent directory is missing, so the
            // folders are made first.
            if(file.parentFile?.exists() == false ){
                file.parentFile?.mkdirs()
            }
            file.createNewFile()
            FileOutputStream(file).use {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                it.flush()
            }
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }

    }

    /**
     * 写入文件
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeText(file: File, data: String) {
        // FileWriter truncates any existing content, and the finally block closes the writer even
        // when write throws, while the exception still propagates; if the FileWriter constructor
        // fails, writer stays null and nothing is closed.
        var writer: BufferedWriter? = null
        try {
            writer = BufferedWriter(FileWriter(file))
            writer.write(data)
            writer.flush()
        } finally {
            writer?.close()
        }
    }

    /**
     *  递归删除所有文件
     */
    @JvmStatic
    fun deleteRecursively(file: File) {
        // Children are deleted before their directory because File.delete fails on a non-empty
        // directory; a null listFiles result makes the !! throw, the catch ends only that call,
        // the parent loop goes on and the parent's own delete then fails.
        try {
            if(file.exists()) {
                if (file.isDirectory) {
                    val files = file.listFiles()
                    for (f in files!!) {
                        deleteRecursively(f)
                    }
                }
                file.delete()
            }
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }


    }

    /**
     * 复制文件
     */
    @JvmStatic
    fun copyFiles(old: File, newPath: File) {
        // Opening the output stream on the same file would truncate it and empty the source, so
        // identical paths are a no-op.
        if (TextUtils.equals(newPath.absolutePath, old.absolutePath)) {
            return
        }
        if (old.isDirectory) {
            if (!newPath.exists()) {
                newPath.mkdirs()
            }
            old.listFiles()?.forEach {
                // Each child keeps its name under the target, e.g. copyFiles(/a, /b) copies
                // /a/img/p.png to /b/img/p.png.
                copyFiles(it, File(newPath, it.name))
            }
        } else {
            // res stays true when the target already exists, so that file is overwritten; a false
            // createNewFile skips the copy, while an IOException there is only printed and the
            // copy is still tried.
            var res = true
            if (!newPath.exists()) {
                try {
                    newPath.parentFile.mkdirs()
                    res = newPath.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            if (res) {
                // The chunk is 262144 bytes (256 KiB), and temp is the fixed write offset 0.
                val buff = ByteArray(1024 * 256)
                var count = 0
                val temp = 0
                try {
                    val ism = FileInputStream(old)
                    ism.use { _ ->
                        val os = FileOutputStream(newPath)
                        os.use { _ ->
                            while ({ count = ism.read(buff);count }() > 0) {
                                os.write(buff, temp, count)
                            }
                            os.flush()
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     *  复制文件夹，只复制指定扩展名的文件
     */
    @JvmStatic
    fun copyDocument(context: Context, old: DocumentFile, newPath: File) {
        if (!old.exists()) {
            return
        }
        // Directories are not filtered by extension, so folders with no matching files are still
        // created.
        if (old.isDirectory()) {
            if (!newPath.exists()) {
                newPath.mkdirs()
            }
            old.listFiles().forEach {
                copyDocument(context, it, File(newPath, it.name))
            }
        } else {
            var res = true
            // A DocumentFile with no name throws NullPointerException here, outside any try, so it
            // reaches the caller.
            val name = old.name!!
            // Matching is case-sensitive: photo.png is copied, but photo.PNG is skipped.
            if (!(name.endsWith(".png", false)
                    || name.endsWith(".jpg", false)
                    || name.endsWith(".mp4", false)
                    || name.endsWith(".xml", false)
                    || name.endsWith(".zip", false)
                    || name.endsWith(".txt", false)
                )) {
                return
            }
            if (!newPath.exists()) {
                try {
                    newPath.parentFile.mkdirs()
                    res = newPath.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (res) {
                val buff = ByteArray(1024 * 256)
                var count = 0
                val temp = 0
                try {
                    // If openInputStream returns null, ism!! throws inside the try, so the error
                    // is printed and the target, already opened for output, is left empty.
                    val ism = context.contentResolver.openInputStream(old.uri)
                    ism.use { _ ->
                        val os = FileOutputStream(newPath)
                        os.use { _ ->
                            while (ism!!.read(buff).also { count = it } > 0) {
                                os.write(buff, temp, count)
                            }
                            os.flush()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * zip文件解压
     */
    @JvmStatic
    fun unzip(file: File, path: String) {
        val newDirPath: String = path
        val newDirFile = File(newDirPath)
        if (!newDirFile.exists()) {
            newDirFile.mkdirs()
        }
        // The archive is opened outside the try, so if it cannot be read the IOException reaches
        // the caller and the archive is kept.
        val zipFile = ZipFile(file)
        try {
            val enumeration = zipFile.entries()
            val buffer = ByteArray(1024)
            while (enumeration.hasMoreElements()) {
                val zipEntry = enumeration.nextElement() as ZipEntry
                // Directory entries are skipped; their folders are created from the paths of file
                // entries below.
                if (zipEntry.isDirectory) {
                    continue
                }
                val f = File(path, zipEntry.name)
                try {
                    // If verifyCanonicalPath throws, extraction stops: the trace is printed,
                    // finally still closes the zip, and the return skips deleting the archive,
                    // leaving files already extracted in place.
                    val canonicalPath = ThemePaths.verifyCanonicalPath(f, path)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // newDirFile was built from path, so outFile is the same location that was just
                // checked.
                val outFile = File(newDirFile, zipEntry.name)
                if (!outFile.parentFile.exists()) {
                    outFile.parentFile.mkdirs()
                }
                val out = BufferedOutputStream(FileOutputStream(outFile))
                out.use { _ ->
                    val bin = BufferedInputStream(zipFile.getInputStream(zipEntry as ZipEntry))
                    bin.use { _ ->
                        //循环读取内容
                        var line = bin.read(buffer, 0, 1024)
                        while (line != -1) {
                            out.write(buffer, 0, line)
                            line = bin.read(buffer, 0, 1024)
                        }
                    }
                }
            }
        } finally {
            // Runs on normal completion, on the early return and on any exception while writing an
            // entry.
            zipFile.close()
        }
        // 删除文件
        try {
            // Reached only after every entry was extracted; a false return from delete is not
            // checked.
            file.delete()
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }
    }
}
