/*
 * Captures the elapsed-realtime clock and the device's total received bytes at construction as
 * starting values, next to a PerformanceReporter and a TrafficLoader.
 */
package app.perf

import android.net.TrafficStats
import android.os.SystemClock
import app.perf2.PerformanceReporter

class PerfMonitor(private val logger: PerformanceReporter) {

    private var startTime = SystemClock.elapsedRealtime()
    private var startRxBytes = TrafficStats.getTotalRxBytes()

    private val loader = TrafficLoader()

}
