/*
 * Suspending start and stop calls, plus a readable iv0 state.
 */
package app.ads;

import ads_mobile_sdk.iv0;

public interface SessionHandler {
    iv0 getState();

    Object startAsync(kotlin.coroutines.Continuation continuation);

    Object stopAsync(kotlin.coroutines.Continuation continuation);
}
