/*
 * Asynchronous signal source: fetch or refresh signals, and encrypt a payload for an oh2 context,
 * optionally binding extra authenticated data. Each result arrives as a ListenableFuture.
 */
package app.ads;

import ads_mobile_sdk.oh2;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncSignalProvider {
    ListenableFuture getSignals();

    ListenableFuture encryptPayload(oh2 context, byte[] plaintext);

    ListenableFuture encryptPayloadWithAad(oh2 context, byte[] plaintext, byte[] additionalData);

    ListenableFuture refreshSignals();
}
