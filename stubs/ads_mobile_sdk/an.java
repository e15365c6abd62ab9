// Stand-in for ads_mobile_sdk.an, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;
import kotlinx.coroutines.CoroutineScope;

public class an {
    public an(Object p0, r60 p1, sl3 p2, CoroutineScope p3, tz0 p4, yi p5, se3 p6, BaseRequest p7, er2 p8, long p9, int p10, h1_2 p11, pv p12, rz2 p13, String p14, gb2 p15) {}
}
