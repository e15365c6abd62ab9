// Stand-in for ads_mobile_sdk.yz2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class yz2 {
    public Object a(TaskCompletionSource p0, Task p1) { return null; }
}
