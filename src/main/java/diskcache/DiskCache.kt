package diskcache

import media.CacheEditor
import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.File
import java.io.IOException

/** One key of a [DiskCache]: two values, each a clean file and a dirty file being written. */
class CacheEntry(directory: File, key: String) {
    val cleanFiles = Array(2) { File(directory, "$key.$it") }
    val dirtyFiles = Array(2) { File(directory, "$key.$it.tmp") }
    var readable = false
    var detached = false
    var currentEditor: CacheEditor? = null
}

/** Two-value disk cache: a successful edit turns the dirty files into the clean ones, a failed one drops them. */
class DiskCache(val directory: File, val completesOnDetach: Boolean = true) {
    @Synchronized
    fun completeEdit(editor: CacheEditor, success: Boolean) {
        val entry = editor.entry as CacheEntry
        check(entry.currentEditor == editor)
        val written = editor.written as BooleanArray?
        if (success && !entry.readable) {
            for (i in 0 until 2) {
                if (written?.get(i) != true || !entry.dirtyFiles[i].exists()) { editor.abort(); return }
            }
        }
        for (i in 0 until 2) {
            val dirty = entry.dirtyFiles[i]
            if (success && !entry.detached && dirty.exists()) {
                entry.cleanFiles[i].delete()
                dirty.renameTo(entry.cleanFiles[i])
            } else dirty.delete()
        }
        entry.currentEditor = null
        if (success && !entry.detached) entry.readable = true
    }
}

/** On a write fault the editor gives up its entry. */
class EditorCallback(val cache: DiskCache, val editor: CacheEditor) {
    fun onException() = synchronized(cache) { editor.detach() }
}

/** Hides write faults from the writer and reports the first one to [callback]. */
class WrappedSink(delegate: Sink, val callback: EditorCallback) : ForwardingSink(delegate) {
    private var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) { source.skip(byteCount); return }
        try { super.write(source, byteCount) } catch (e: IOException) { failed = true; callback.onException() }
    }

    override fun flush() {
        if (failed) return
        try { super.flush() } catch (e: IOException) { failed = true; callback.onException() }
    }

    override fun close() {
        try { super.close() } catch (e: IOException) { failed = true; callback.onException() }
    }
}
