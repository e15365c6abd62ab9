/*
 * Holds a zero DEFAULT_VALUE constant; initializing the object calls Logger.tagWithPrefix once.
 */
package work.tags

import androidx.work.Logger

object WorkForegroundTags {
    @JvmField
    val DEFAULT_VALUE: Int = 0

    init {
        Logger.tagWithPrefix("WorkForegroundRunnable")
    }
}
