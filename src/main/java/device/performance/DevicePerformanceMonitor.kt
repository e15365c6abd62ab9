/*
 * Rates the device for PerformanceTracker by battery when type is 0 and by memory otherwise.
 * getScore and getSampleRate return fixed values for each type: 60 and 4 for battery, 10 and 1 for
 * memory. getLevel reads live state on each call and maps it to a PerformanceLevel tier. For
 * battery it uses the sticky battery broadcast. For memory it uses system memory info plus heap
 * figures.
 */
package device.performance

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.util2.getMemoryInfo
import app.util2.logHeapLimit
import logging.AppLog
import app.monitor.PerformanceTracker
import reporting.ErrorReporter
import com.calvizo.droiddex.constants.PerformanceLevel
import com.welrovan.os14.launcher.LauncherApplication

// type 0 rates the battery, any other type rates the memory
internal class PerformanceMonitor(val application: LauncherApplication, val type: Int) : PerformanceTracker() {

  override fun getScore(): Float {
    return when (type) {
      0 -> {
        60.0f
      }
      else -> {
        10.0f
      }
    }
  }

  override fun getSampleRate(): Int {
    return when (type) {
      0 -> 4
      else -> 1
    }
  }

  override fun getLevel(): PerformanceLevel {
    return when (type) {
      0 -> {
        // Registering a null receiver for a sticky broadcast returns the last battery intent
        // without subscribing to later ones.
        val batteryStatus = application.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        if (batteryStatus == null) {
          return PerformanceLevel.UNKNOWN // We can't get the battery information, so return UNKNOWN
        }

        val status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // A full battery counts as charging, so the lower charging thresholds below also apply to
        // it.
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        log("IS BATTERY CHARGING: $isCharging")

        // Get the battery percentage
        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1).takeIf { it != -1 }
        val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1).takeIf { it != -1 }
        // For example, level 45 with scale 50 gives 90%. A missing level or scale gives -1, which
        // fails every tier and ends as LOW.
        val batteryPercentage = if (level != null && scale != null) (level * 100).toFloat() / scale else -1f

        log("BATTERY PERCENTAGE: $batteryPercentage%")

        // Define the battery level tiers
        return when {
          // Charging lowers each threshold by 5 or 10 points. For example, 72% while charging is
          // EXCELLENT, but 72% unplugged is HIGH.
          batteryPercentage >= 80 || (isCharging && batteryPercentage >= 70) -> PerformanceLevel.EXCELLENT
          batteryPercentage >= 55 || (isCharging && batteryPercentage >= 50) -> PerformanceLevel.HIGH
          batteryPercentage >= 40 || (isCharging && batteryPercentage >= 35) -> PerformanceLevel.AVERAGE
          else -> PerformanceLevel.LOW
        }
      }
      else -> {
        // The low-memory flag returns LOW before any sizes are computed. getMemoryInfo is called
        // again below, so that second reading may differ.
        if (getMemoryInfo(application, getLogger()).lowMemory) {
          val memoryLogger = getLogger()
          AppLog.instance.log("DROID-DEX")
          memoryLogger.report("DEVICE HAS LOW MEMORY")
          ErrorReporter.report()
          return PerformanceLevel.LOW
        }
        // Convert memory to GB (from bytes)
        val availableMemoryInGB = (getMemoryInfo(application, getLogger()).availMem * 1.0f / (1024 * 1024)) / 1024
        log("AVAILABLE RAM: $availableMemoryInGB GB")

        // Calculate available heap memory
        val totalHeap = logHeapLimit(getLogger())
        // totalHeap and heapLimit both hold logHeapLimit's result, and the tiers below treat that
        // result as megabytes.
        val heapLimit = logHeapLimit(getLogger())
        // Used heap is the memory allocated so far minus the free part of it, converted to MB.
        val usedHeap = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) * 1.0f / (1024 * 1024)
        log("APPROXIMATE HEAP USED: $usedHeap MB")
        val availableHeap = heapLimit - usedHeap
        log("APPROXIMATE HEAP REMAINING: $availableHeap MB")

        // Define the memory tiers from heap (MB) and RAM (GB)
        return when {
          // The tiers are checked top to bottom and the first match wins. For example, a 512 MB
          // limit with 300 MB used leaves 212 MB, which with 4 GB of RAM lands on HIGH.
          availableHeap <= 64 || totalHeap < 128 -> PerformanceLevel.LOW
          availableHeap <= 128 || totalHeap < 256 || availableMemoryInGB <= 2 -> PerformanceLevel.AVERAGE
          availableHeap <= 256 || availableMemoryInGB <= 3 -> PerformanceLevel.HIGH
          else -> PerformanceLevel.EXCELLENT
        }
      }
    }
  }
}
