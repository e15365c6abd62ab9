// Stand-in for ads_mobile_sdk.mq3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class mq3 {
    public final java.io.OutputStream a = new java.io.ByteArrayOutputStream();
}
