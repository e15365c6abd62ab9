// Stand-in for ads_mobile_sdk.k81, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class k81 {
    public static final java.nio.charset.Charset a = java.nio.charset.StandardCharsets.UTF_8;
}
