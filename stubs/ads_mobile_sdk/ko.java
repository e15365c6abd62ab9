// Stand-in for ads_mobile_sdk.ko, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import kotlinx.coroutines.CoroutineScope;

public class ko {
    public ko(CoroutineScope p0, Object p1, hh0 p2, Object p3, xq0 p4, er2 p5) {}
}
