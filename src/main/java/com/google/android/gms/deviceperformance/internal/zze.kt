/*
 * Implements DevicePerformanceClient on GoogleApi with NO_OPTIONS and default settings, so
 * GoogleApi handles connecting and queuing calls. mediaPerformanceClass is the only operation, and
 * it returns an asynchronous Task with an Int result.
 */
package com.google.android.gms.deviceperformance.internal

import android.content.Context
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.deviceperformance.DevicePerformanceClient
import com.google.android.gms.tasks.Task

class zze(context: Context) :
    GoogleApi<Api.ApiOptions.NoOptions>(context, zza(), Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS),
    DevicePerformanceClient {

    override fun mediaPerformanceClass(): Task<Int> {
        // doRead queues a read call. The feature given to setFeatures must be available before the
        // zzd.zza body runs, and 28601 is the method key attached to the call.
        return doRead(
            TaskApiCall.builder<zzb, Int>()
                .setFeatures(com.google.android.gms.internal.device_performance.zzd.zza)
                .run(zzd.zza)
                .setMethodKey(28601)
                .build()
        )
    }
}
