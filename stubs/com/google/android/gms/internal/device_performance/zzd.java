// Stand-in for the feature of com.google.android.gms:play-services-deviceperformance (not served).
package com.google.android.gms.internal.device_performance;

import com.google.android.gms.common.Feature;

public class zzd {
    public static final Feature zza = new Feature("device_performance", 1L);
}
