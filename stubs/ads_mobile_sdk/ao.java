// Stand-in for ads_mobile_sdk.ao, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import java.util.Optional;

public class ao {
    public ao(String p0, h1_2 p1, pv p2, se3 p3, Optional p4, e2_2 p5, uf0 p6, Object p7, db2 p8, hx2 p9, gb2 p10) {}
}
