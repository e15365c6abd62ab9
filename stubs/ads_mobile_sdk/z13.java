// Stand-in for ads_mobile_sdk.z13, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class z13 {
    public Object e(Context p0, String p1, View p2, Activity p3) { return null; }
    public Object a(byte[] p0) { return null; }
}
