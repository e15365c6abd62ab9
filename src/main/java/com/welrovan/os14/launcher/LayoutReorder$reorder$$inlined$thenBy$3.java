/*
 * Gives the TOP_BOTTOM widget order: cellY ascending from the wrapped comparator, with ties broken
 * by cellX ascending.
 */
package com.welrovan.os14.launcher;

import java.util.Comparator;

public final class LayoutReorder$reorder$$inlined$thenBy$3<T> implements Comparator {
    final LayoutReorder$reorder$$inlined$compareBy$2 comparator;

    public LayoutReorder$reorder$$inlined$thenBy$3(LayoutReorder$reorder$$inlined$compareBy$2 comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object t, Object t2) {
        int compare = comparator.compare(t, t2);
        if (compare != 0) {
            return compare;
        }
        // Example: (x3,y0) and (x1,y0) tie on the row and sort as (x1,y0), then (x3,y0).
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((ItemInfo) t).cellX), Integer.valueOf(((ItemInfo) t2).cellX));
    }
}
