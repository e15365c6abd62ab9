// Stand-in for ads_mobile_sdk.sq1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import android.content.DialogInterface;

public class sq1 {
    public static Object a(vq1 p0, uw0 p1, DialogInterface p2, int p3) { return null; }
}
