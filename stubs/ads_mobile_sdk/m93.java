// Stand-in for ads_mobile_sdk.m93, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

public class m93 {
    public ListenableFuture a(oh2 p0, List p1) { return null; }
}
