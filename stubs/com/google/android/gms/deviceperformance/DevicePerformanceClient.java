// Stand-in for com.google.android.gms:play-services-deviceperformance (not served): the client type its first-commit copy implements.
package com.google.android.gms.deviceperformance;

import com.google.android.gms.tasks.Task;

public interface DevicePerformanceClient {
    /** The media performance class of the device, delivered through the task. */
    Task<Integer> mediaPerformanceClass();
}
