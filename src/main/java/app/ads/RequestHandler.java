/*
 * Coroutine-style contract: handle takes a yk3 input and a Kotlin continuation.
 */
package app.ads;

import ads_mobile_sdk.yk3;

public interface RequestHandler {
    Object handle(yk3 input, kotlin.coroutines.Continuation continuation);
}
