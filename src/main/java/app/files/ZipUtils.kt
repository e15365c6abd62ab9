/*
 * copyDocument streams a document's bytes into a file, creating that file's folders first. unzip
 * reads a zip entry by entry and writes each one under destDir, at the path
 * ThemePaths.verifyCanonicalPath returns for it.
 */
package app.files

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.util.zip.ZipInputStream
import theme.ThemePaths

/** Icon-pack import of the studio: copies the picked document to a file, then unpacks that zip into a folder. */
object ZipUtils {
    fun copyDocument(context: Context, document: DocumentFile, target: File) {
        target.parentFile?.mkdirs()
        // If the resolver returns a null stream, !! throws. Both streams are closed by use, even
        // when the copy fails.
        context.contentResolver.openInputStream(document.uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
    }

    fun unzip(zip: File, destDir: String) {
        ZipInputStream(zip.inputStream()).use { zin ->
            while (true) {
                val entry = zin.nextEntry ?: break
                val out = File(ThemePaths.verifyCanonicalPath(File(destDir, entry.name), destDir))
                if (entry.isDirectory) out.mkdirs() else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zin.copyTo(it) }
                }
            }
        }
    }
}
