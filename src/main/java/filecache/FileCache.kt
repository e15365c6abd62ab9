/*
 * Commits or rolls back one edit of a cache entry. Under the cache's lock, completeEdit checks
 * that the editor still owns the entry. On success it moves each dirty file (key.i.tmp) over its
 * clean file (key.i); on failure it deletes the dirty files. It then frees the entry for its next
 * editor.
 */
package filecache

import media.CacheEditor
import java.io.File
import java.io.IOException

/** One key of a [FileCache]: per value a clean file and a dirty file being written. */
class FileCacheEntry(directory: File, key: String, valueCount: Int) {
    val cleanFiles = Array(valueCount) { File(directory, "$key.$it") }
    val dirtyFiles = Array(valueCount) { File(directory, "$key.$it.tmp") }
    var readable = false
    var currentEditor: CacheEditor? = null
}

/** File cache whose editors hand out the dirty files themselves; completing an edit publishes or drops them. */
class FileCache(val directory: File, val valueCount: Int) {
    companion object {
        @Throws(IOException::class)
        fun completeEdit(cache: FileCache, editor: CacheEditor, success: Boolean): Unit = synchronized(cache) {
            val entry = editor.entry as FileCacheEntry
            // Only the entry's current editor may complete it; any other editor throws
            // IllegalStateException.
            check(entry.currentEditor === editor)
            val written = editor.written as BooleanArray?
            if (success && !entry.readable) {
                for (i in 0 until cache.valueCount) {
                    // A new entry needs every value, so a missing one rolls the edit back before
                    // failing: the nested call with false deletes the dirty files and frees the
                    // entry.
                    if (written?.get(i) != true) { completeEdit(cache, editor, false); throw IllegalStateException("Newly created entry didn't create value for index $i") }
                    if (!entry.dirtyFiles[i].exists()) { completeEdit(cache, editor, false); return }
                }
            }
            for (i in 0 until cache.valueCount) {
                val dirty = entry.dirtyFiles[i]
                if (success && dirty.exists()) {
                    entry.cleanFiles[i].delete()
                    if (!dirty.renameTo(entry.cleanFiles[i])) throw IOException("rename failed: $dirty")
                } else dirty.delete()
            }
            entry.currentEditor = null
            if (success) entry.readable = true
        }
    }
}
