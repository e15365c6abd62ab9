/*
 * One class serves both as a cache edit handle and as a media holder, and kind fixes what its
 * untyped fields mean. For disk-cache and file-cache editors, cache is the owning cache and entry
 * is the entry being edited. written is then a per-value flag array while the entry is not yet
 * readable. newSink and file mark a slot as written and hand out its dirty file, while commit and
 * abort end the edit under a lock on the cache. For the surface form, entry holds the SurfaceView,
 * and seekTo and the media classes read written as a MediaPlayer.
 */
package media

import android.media.MediaPlayer
import android.os.Build
import android.view.SurfaceView
import diskcache.CacheEntry
import diskcache.DiskCache
import diskcache.EditorCallback
import diskcache.WrappedSink
import filecache.FileCache
import filecache.FileCacheEntry
import theme.ThemePaths
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import stream.DiscardSink
import stream.RequestBodySink

class CacheEditor {
    // Which constructor built this instance: 0 surface, 1 empty, 2 disk cache, 3 file cache.
    val kind: Int
    /**
     * Holds a SurfaceView for kind 0, and a CacheEntry or FileCacheEntry for kinds 2 and 3.
     */
    var entry: Any? = null
    /**
     * The owning cache. PlayerSurfaceCallback also stores a SurfaceHolder here.
     */
    var cache: Any? = null
    /**
     * Holds either the written-flag array or a MediaPlayer, depending on the use.
     */
    var written: Any? = null
    /**
     * Set by commit and by abort for kind 2. After that, newSink, commit and that abort path
     * throw.
     */
    var done: Boolean = false

    constructor(c: SurfaceView) {
        kind = 0
        entry = c
    }

    constructor() {
        kind = 1
    }

    constructor(e: FileCache, c: FileCacheEntry) {
        kind = 3
        cache = e
        entry = c
        // Flags are made only for entries that are not yet readable, one per cache value. For
        // example, valueCount 2 gives two slots.
        written = if (c.readable) null else BooleanArray(e.valueCount)
    }

    constructor(e: DiskCache, c: CacheEntry) {
        kind = 2
        cache = e
        entry = c
        // Disk-cache entries always get exactly two flag slots.
        written = if (c.readable) null else BooleanArray(2)
    }

    /**
     * Does nothing unless this is still the entry's editor. It then either ends the edit as a
     * failure at once or only marks the entry detached.
     */
    fun detach() {
        val c = entry as CacheEntry
        if (c.currentEditor == this) {
            val e = cache as DiskCache
            if (e.completesOnDetach) e.completeEdit(this, false) else c.detached = true
        }
    }

    /**
     * On API 26 and above, SEEK_CLOSEST seeks to the nearest frame. Older APIs take an Int
     * millisecond position.
     */
    fun seekTo(position: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mediaPlayer = written as MediaPlayer?
            if (mediaPlayer != null) mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST)
        } else {
            val mediaPlayer = written as MediaPlayer?
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(position.toInt())
            }
        }
    }

    fun newSink(i: Int): RequestBodySink {
        val e = cache as DiskCache
        synchronized(e) {
            return if (done) {
                throw IllegalStateException("Check failed.")
            } else {
                val c = entry as CacheEntry
                // An editor that has been replaced gets a DiscardSink, so its writes never reach
                // the entry's files.
                if (c.currentEditor != this) {
                    DiscardSink()
                } else {
                    if (!c.readable) {
                        val writtenFlags = written as BooleanArray
                        // i must be 0 or 1 for the two-slot disk array, or an
                        // ArrayIndexOutOfBoundsException follows.
                        writtenFlags[i] = true
                    }
                    val dirtyFile = c.dirtyFiles[i]
                    try {
                        try {
                            WrappedSink(ThemePaths.sink(FileOutputStream(dirtyFile, false)), EditorCallback(e, this))
                        } catch (ex: FileNotFoundException) {
                            // A first open failure is retried once after creating the parent
                            // directories. If it fails again, the writes are discarded.
                            dirtyFile.parentFile?.mkdirs()
                            WrappedSink(ThemePaths.sink(FileOutputStream(dirtyFile, false)), EditorCallback(e, this))
                        }
                    } catch (ex: FileNotFoundException) {
                        DiscardSink()
                    }
                }

            }
        }
    }

    fun commit() {
        val e = cache as DiskCache
        synchronized(e) {
            if (done) throw IllegalStateException("Check failed.")
            val c = entry as CacheEntry
            // The edit completes as a success only for the current editor, but done is set in
            // either case.
            if (c.currentEditor == this) {
                e.completeEdit(this, true)
            }
            done = true
        }
    }

    @Throws(IOException::class)
    fun abort() {
        // Only kind 2 checks and sets done. Every other kind is handed to FileCache.completeEdit
        // as a failure.
        when (kind) {
            2 -> {
                val e = cache as DiskCache
                synchronized(e) {
                    if (done) throw IllegalStateException("Check failed.")
                    val c = entry as CacheEntry
                    if (c.currentEditor == this) {
                        e.completeEdit(this, false)
                    }
                    done = true
                }
            }
            else -> FileCache.completeEdit(cache as FileCache, this, false)
        }
    }

    /**
     * Only the current editor of a FileCacheEntry may use this, and any other caller gets
     * IllegalStateException. It marks slot 0 and returns the entry's first dirty file.
     */
    val file: File
        get() {
            val e = cache as FileCache
            synchronized(e) {
                val cacheEntry = entry as FileCacheEntry
                if (cacheEntry.currentEditor !== this) {
                    throw IllegalStateException()
                } else {
                    if (!cacheEntry.readable) {
                        val writtenFlags = written as BooleanArray
                        writtenFlags[0] = true
                    }
                    val file = cacheEntry.dirtyFiles[0]
                    val directory = e.directory
                    // The cache directory is created so the caller can write to the returned path
                    // at once.
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    return file
                }
            }
        }
}
