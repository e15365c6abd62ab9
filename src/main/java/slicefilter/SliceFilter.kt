package slicefilter

import androidx.slice.SliceItem

/** Picks slice items. */
interface SliceFilter {
    fun matchesSlice(sliceItem: SliceItem?): Boolean
}
