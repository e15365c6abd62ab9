/*
 * Client builder that the GoogleApi framework invokes to create the zzb connection client.
 * buildClient passes the context, looper, settings and both connection callbacks straight through.
 * It drops apiOptions, because NoOptions carries no values.
 */
package com.google.android.gms.deviceperformance.internal

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings

class zzf : Api.AbstractClientBuilder<zzb, Api.ApiOptions.NoOptions>() {

    /**
     * The looper passed in is the thread on which the client delivers its connection callbacks.
     */
    override fun buildClient(
        context: Context,
        looper: Looper,
        commonSettings: ClientSettings,
        apiOptions: Api.ApiOptions.NoOptions,
        connectedListener: ConnectionCallbacks,
        connectionFailedListener: OnConnectionFailedListener
    ): zzb {
        return zzb(
            context,
            looper,
            commonSettings,
            connectedListener,
            connectionFailedListener
        )
    }
}
