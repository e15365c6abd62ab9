// Stand-in for ads_mobile_sdk.v13, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class v13 {
    public static Object a(oh2 p0) { return null; }
    public static Object a(ch2 p0) { return null; }
    public Object c(Context p0, String p1, View p2, Activity p3) { return null; }
    public static Object a(Throwable p0) { return null; }
    public static Object b(Boolean p0) { return null; }
}
