package v3

/** A size-bounded cache: its current size, trimming down to a size, and emptying. */
interface MemoryCache {
    fun size(): Long

    fun trimToSize(l: Long)

    fun clear()
}
