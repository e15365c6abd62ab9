/*
 * Orders ItemInfo items by cellY descending by swapping the arguments; it is the row key for the
 * BOTTOM_TOP app sort.
 */
package com.welrovan.os14.launcher;

import java.util.Comparator;

public final class LayoutReorder$reorder$$inlined$compareByDescending$1<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ItemInfo) t2).cellY, ((ItemInfo) t).cellY);
    }
}
