/*
 * Coroutine-style contract: invoke takes a yk3 and a Kotlin continuation, returning Object.
 */
package app.ads;

import ads_mobile_sdk.yk3;

public interface Invoker {
    Object invoke(yk3 input, kotlin.coroutines.Continuation continuation);
}
