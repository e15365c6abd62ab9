/*
 * Base for performance trackers. Subclasses supply the level, sample rate and score, and log sends
 * messages through a PerformanceReporter that is created on first use.
 */
package app.monitor

import androidx.lifecycle.MutableLiveData
import app.perf2.PerformanceReporter
import com.calvizo.droiddex.constants.PerformanceLevel

internal abstract class PerformanceTracker {
    private val level = MutableLiveData(PerformanceLevel.UNKNOWN)
    private val logger = lazy { PerformanceReporter(null) }

    abstract fun getLevel(): PerformanceLevel
    abstract fun getSampleRate(): Int
    abstract fun getScore(): Float

    fun getLogger(): PerformanceReporter = logger.value
    fun log(message: String) {
        getLogger().report(message)
    }
}
