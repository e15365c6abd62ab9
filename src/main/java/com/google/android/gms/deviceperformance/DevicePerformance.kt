/*
 * Builds DevicePerformanceClient instances. Both overloads return a new zze, one from an Activity
 * and one from any Context.
 */
package com.google.android.gms.deviceperformance

import android.app.Activity
import android.content.Context
import com.google.android.gms.deviceperformance.internal.zze

object DevicePerformance {

    fun getClient(activity: Activity): DevicePerformanceClient {
        return zze(activity)
    }

    fun getClient(context: Context): DevicePerformanceClient {
        return zze(context)
    }
}
