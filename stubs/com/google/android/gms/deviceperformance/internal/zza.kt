// Stand-in for the Api of com.google.android.gms:play-services-deviceperformance (not served).
package com.google.android.gms.deviceperformance.internal

import com.google.android.gms.common.api.Api

fun zza(): Api<Api.ApiOptions.NoOptions> = Api("DevicePerformance.API", zzf(), Api.ClientKey<zzb>())
