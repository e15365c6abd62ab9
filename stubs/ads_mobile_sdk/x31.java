// Stand-in for ads_mobile_sdk.x31, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import java.util.List;

public class x31 {
    public static Object a(List p0) { return null; }
}
