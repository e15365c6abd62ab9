/*
 * Holds one of three backing objects in data, chosen by the constructor: an access-ordered
 * LinkedHashMap, a CacheDirProvider, or a DataSource, together with a size value. Only the map
 * form works with currentSize and trimToSize, which cast data to LinkedHashMap and would throw
 * ClassCastException for the other two. A size of -1 means "recount"; currentSize turns it into 0
 * when the map is empty. trimToSize uses currentSize to decide whether to drop the map's head
 * entry.
 */
package app.cache

import android.content.Context
import app.jalrovik.MultiRoleHolder
import stream.DataSource

class LruMemoryCache {
    val data: Any
    /**
     * Starts at 0 for the map constructor, takes the caller's value in the Context constructor,
     * and is 262144 for a DataSource; -1 is the only value currentSize recomputes.
     */
    var size: Long = 0L

    constructor(maxSize: Long, holder: MultiRoleHolder?) {
        // The third argument true orders iteration from least to most recently accessed, so the
        // first entry that trimToSize removes is the one used longest ago.
        data = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
        // A zero or negative limit is rejected with IllegalArgumentException after data is
        // assigned, so the object is never handed to the caller.
        if (maxSize <= 0L) {
            throw IllegalArgumentException("maxSize <= 0")
        }
    }

    constructor(context: Context, size: Long) {
        val provider = CacheDirProvider(context, 0)
        this.size = size
        data = provider
    }

    constructor(source: DataSource) {
        data = source
        size = 262144L
    }

    fun currentSize(): Long {
        // Any value other than -1 is returned unchanged. For -1 with an empty map, size becomes 0
        // and is returned.
        if (size == -1L) {
            val iterator = (data as LinkedHashMap<*, *>).entries.iterator()
            if (iterator.hasNext()) {
                val entry = iterator.next()
                val key = entry.key
                val value = entry.value
                // Sizing a stored entry always fails: the size is marked invalid and the error propagates.
                try {
                    if (key != null) {
                        throw ClassCastException()
                    }
                    if (value == null) {
                        throw NullPointerException()
                    }
                    throw ClassCastException()
                } catch (e: Exception) {
                    size = -1L
                    throw e
                }
            }
            size = 0L
        }
        return size
    }

    fun trimToSize(maxSize: Long) {
        // Example: an empty map with size 500 and maxSize 100 passes this test, skips the removal,
        // and fails at the consistency check below because currentSize still returns 500.
        if (currentSize() > maxSize) {
            @Suppress("UNCHECKED_CAST")
            val map = data as LinkedHashMap<Any?, Any?>
            if (!map.isEmpty()) {
                val entry = map.entries.first()
                val key = entry.key
                val value = entry.value
                // The head entry is removed before the sizing block runs, so it is gone even
                // though that block then sets size to -1 and rethrows.
                map.remove(key)
                currentSize()
                try {
                    if (key != null) {
                        throw ClassCastException()
                    }
                    if (value == null) {
                        throw NullPointerException()
                    }
                    throw ClassCastException()
                } catch (e: Exception) {
                    size = -1L
                    throw e
                }
            }
            // This is reached only when the map was already empty. Any non-zero size left at that
            // point raises IllegalStateException.
            if (currentSize() != 0L) {
                throw IllegalStateException("sizeOf() is returning inconsistent values")
            }
        }
    }
}
