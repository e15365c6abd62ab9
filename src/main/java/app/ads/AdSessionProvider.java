/*
 * AdLoader extension exposing a uw0 connection and a suspending createSession call.
 */
package app.ads;

import ads_mobile_sdk.uw0;

public interface AdSessionProvider extends AdLoader {
    uw0 getConnection();

    Object createSession(kotlin.jvm.functions.Function2 function2, kotlin.coroutines.Continuation continuation);
}
