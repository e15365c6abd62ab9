package timefilter

/** Says whether something may happen at a time (milliseconds since the epoch). */
interface TimeFilter {
    fun isAllowedAt(time: Long): Boolean
}
