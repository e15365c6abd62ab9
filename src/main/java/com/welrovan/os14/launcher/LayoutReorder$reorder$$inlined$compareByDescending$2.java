/*
 * Orders ItemInfo items by cellY descending by swapping the arguments; it is the row key for the
 * BOTTOM_TOP widget sort.
 */
package com.welrovan.os14.launcher;

import java.util.Comparator;

public final class LayoutReorder$reorder$$inlined$compareByDescending$2<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ItemInfo) b).cellY, ((ItemInfo) a).cellY);
    }
}
