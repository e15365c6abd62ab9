// Stand-in for ads_mobile_sdk.wq2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import org.chromium.net.CronetEngine;

public class wq2 {
    public wq2(CronetEngine p0) {}
}
