/*
 * Gives the BOTTOM_TOP widget order: cellY descending from the wrapped comparator, with ties
 * broken by cellX ascending.
 */
package com.welrovan.os14.launcher;

import java.util.Comparator;

public final class LayoutReorder$reorder$$inlined$thenBy$4<T> implements Comparator {
    final LayoutReorder$reorder$$inlined$compareByDescending$2 comparator;

    public LayoutReorder$reorder$$inlined$thenBy$4(LayoutReorder$reorder$$inlined$compareByDescending$2 comparator) {
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        int compare = comparator.compare(t, t2);
        if (compare != 0) {
            return compare;
        }
        // Example: (x1,y2) sorts before (x0,y1), and within row 1 (x0,y1) comes before (x2,y1).
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((ItemInfo) t).cellX), Integer.valueOf(((ItemInfo) t2).cellX));
    }
}
