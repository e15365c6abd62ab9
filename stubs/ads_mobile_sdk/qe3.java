// Stand-in for ads_mobile_sdk.qe3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import java.util.WeakHashMap;

public class qe3 {
    public static final WeakHashMap a = new WeakHashMap();
}
