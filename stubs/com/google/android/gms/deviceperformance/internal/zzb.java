// Stand-in for the client of com.google.android.gms:play-services-deviceperformance (not served): it names no
// service, so a connection fails and no performance class comes back.
package com.google.android.gms.deviceperformance.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public class zzb extends GmsClient<IDevicePerformanceService> {
    public zzb(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener failed) {
        super(context, looper, 0, settings, callbacks, failed);
    }

    @Override
    protected IDevicePerformanceService createServiceInterface(IBinder binder) {
        return null;
    }

    @Override
    protected String getServiceDescriptor() {
        return "";
    }

    @Override
    protected String getStartServiceAction() {
        return "";
    }
}
