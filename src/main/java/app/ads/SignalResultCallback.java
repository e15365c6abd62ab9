/*
 * Receives a success flag together with the ye0 signal.
 */
package app.ads;

import ads_mobile_sdk.ye0;

public interface SignalResultCallback {
    Object onResult(boolean success, ye0 signal);
}
