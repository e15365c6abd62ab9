/*
 * Sorts shortcuts by ascending id.
 */
package com.welrovan.os14.launcher

import java.util.Comparator

internal class ShortcutIdComparator : Comparator<Any?> {
    override fun compare(object1: Any?, object2: Any?): Int {
        // The result is the id difference. For example, ids 7 and 3 give 4, so 7 sorts after 3.
        return ((object1 as ShortcutInfo).id - (object2 as ShortcutInfo).id).toInt()
    }
}
