// Stand-in for ads_mobile_sdk.a81, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import java.util.Optional;

public class a81 {
    public static a81 a(Optional p0) { return null; }
}
