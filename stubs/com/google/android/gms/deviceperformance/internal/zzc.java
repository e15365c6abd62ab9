// Stand-in for the result callback of com.google.android.gms:play-services-deviceperformance (not served).
package com.google.android.gms.deviceperformance.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public class zzc {
    public final TaskCompletionSource source;

    public zzc(TaskCompletionSource source) {
        this.source = source;
    }
}
