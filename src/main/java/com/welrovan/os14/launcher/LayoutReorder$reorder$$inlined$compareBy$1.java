/*
 * Orders ItemInfo items by cellY ascending; it is the row key for the TOP_BOTTOM app-item sort.
 */
package com.welrovan.os14.launcher;

import java.util.Comparator;

public final class LayoutReorder$reorder$$inlined$compareBy$1<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ItemInfo) a).cellY, ((ItemInfo) b).cellY);
    }
}
