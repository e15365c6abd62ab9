// Stand-in for ads_mobile_sdk.pg1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import kotlinx.coroutines.CoroutineScope;

public class pg1 {
    public pg1(xt2 p0, se3 p1, xv0 p2, CoroutineScope p3, xq0 p4) {}
}
