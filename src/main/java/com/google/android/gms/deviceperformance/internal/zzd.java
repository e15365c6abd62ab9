package com.google.android.gms.deviceperformance.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzd implements RemoteCall<zzb, TaskCompletionSource<Integer>> {
    public static final zzd zza = new zzd();

    public zzd() {
    }

    /**
     * obj must be the connected client and obj2 the task source. The result comes back later
     * through the callback wrapping obj2, not through this method.
     */
    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(zzb obj, TaskCompletionSource<Integer> obj2) throws RemoteException {
        ((IDevicePerformanceService) ((zzb) obj).getService()).getMediaPerformanceClass(new zzc((TaskCompletionSource) obj2));
    }
}
