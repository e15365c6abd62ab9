/*
 * Final ko subclass whose constructor passes all six arguments to super unchanged and in the same
 * order, adding no behavior.
 */
package app.ads;

import ads_mobile_sdk.er2;
import ads_mobile_sdk.hh0;
import ads_mobile_sdk.ko;
import ads_mobile_sdk.xq0;

public final class AdRequestHandler extends ko {
    public AdRequestHandler(kotlinx.coroutines.CoroutineScope scope, RequestSettings settings, hh0 dependency, RequestTracker tracker, xq0 listener, er2 config) {
        super(scope, settings, dependency, tracker, listener, config);
    }
}
