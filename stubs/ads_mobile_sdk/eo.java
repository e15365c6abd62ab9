// Stand-in for ads_mobile_sdk.eo, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import android.os.IBinder;

public class eo {
    private final IBinder a;
    public eo(IBinder p0, String p1) { a = p0; }
    public IBinder asBinder() { return a; }
}
