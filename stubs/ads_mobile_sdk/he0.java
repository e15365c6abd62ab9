// Stand-in for ads_mobile_sdk.he0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import android.content.DialogInterface;

public class he0 {
    public static Object a(he0 p0, String p1, DialogInterface p2, int p3) { return null; }
    public static Object c(he0 p0, DialogInterface p1, int p2) { return null; }
}
