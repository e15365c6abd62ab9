/*
 * Final pg1 subclass that passes source, state, view, scope and listener to super in order, adding
 * nothing else.
 */
package app.ads;

import ads_mobile_sdk.pg1;
import ads_mobile_sdk.se3;
import ads_mobile_sdk.xq0;
import ads_mobile_sdk.xt2;
import ads_mobile_sdk.xv0;

public final class AdRequestProcessor extends pg1 {
    public AdRequestProcessor(xt2 source, se3 state, xv0 view, kotlinx.coroutines.CoroutineScope scope, xq0 listener) {
        super(source, state, view, scope, listener);
    }
}
