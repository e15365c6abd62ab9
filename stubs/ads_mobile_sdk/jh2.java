// Stand-in for ads_mobile_sdk.jh2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import java.net.UnknownHostException;

public class jh2 {
    public Object a(UnknownHostException p0) { return null; }
}
