package slices

import androidx.slice.SliceItem

/** Format and hint checks on slice items. */
object NetworkWallpaperMetadata {
    /** A null format matches every item. */
    @JvmStatic
    fun checkFormat(item: SliceItem?, format: String?): Boolean = format == null || format == item?.mFormat

    /** True when the item carries every non-empty hint (always with null hints). */
    @JvmStatic
    fun hasHints(item: SliceItem?, hints: Array<String>?): Boolean =
        hints == null || hints.all { it.isEmpty() || item!!.hints.contains(it) }

    /** True when the item carries at least one of the hints (never with null hints). */
    @JvmStatic
    fun hasAnyHints(item: SliceItem?, hints: Array<String>?): Boolean =
        hints != null && hints.any { item!!.hints.contains(it) }
}
