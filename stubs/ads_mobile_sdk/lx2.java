// Stand-in for ads_mobile_sdk.lx2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import android.content.Context;

public class lx2 {
    public static Object b(Context p0) { return null; }
    public static Object a(Context p0) { return null; }
}
