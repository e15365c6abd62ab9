// Stand-in for ads_mobile_sdk.s83, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import com.google.common.util.concurrent.ListenableFuture;

public class s83 {
    public ListenableFuture a(oh2 p0, Void p1) { return null; }
    public Object d() { return null; }
    public Object a(oh2 p0) { return null; }
}
