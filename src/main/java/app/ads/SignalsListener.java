/*
 * Callback invoked with the Signals once they are ready.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.internal.signals.Signals;

public interface SignalsListener {
    void onSignalsReady(Signals signals);
}
