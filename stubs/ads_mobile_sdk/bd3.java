// Stand-in for ads_mobile_sdk.bd3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class bd3 {
    /** Runs the task (the SDK's thread priority is not kept here). */
    public static void a(Integer priority, Runnable task) {
        task.run();
    }
}
