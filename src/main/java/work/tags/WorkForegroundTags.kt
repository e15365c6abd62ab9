package work.tags

import androidx.work.Logger as LogProvider

object WorkForegroundTags {
    @JvmField
    val DEFAULT_VALUE: Int = 0

    /**
     * Runs once, on first access to this object, such as reading DEFAULT_VALUE from Java.
     */
    init {
        LogProvider.tagWithPrefix("WorkForegroundRunnable")
    }
}
