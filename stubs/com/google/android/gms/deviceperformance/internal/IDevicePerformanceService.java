// Stand-in for the service interface of com.google.android.gms:play-services-deviceperformance (not served).
package com.google.android.gms.deviceperformance.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDevicePerformanceService extends IInterface {
    void getMediaPerformanceClass(zzc callback) throws RemoteException;
}
