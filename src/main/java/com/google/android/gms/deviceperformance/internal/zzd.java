package com.google.android.gms.deviceperformance.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzd implements RemoteCall<zzb, TaskCompletionSource<Integer>> {
    public static final zzd zza = new zzd();

    public zzd() {
    }

    /**
     * client must be connected. The result comes back later through the callback wrapping
     * source, not through this method.
     */
    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(zzb client, TaskCompletionSource<Integer> source) throws RemoteException {
        client.getService().getMediaPerformanceClass(new zzc(source));
    }
}
