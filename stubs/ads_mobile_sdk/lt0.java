// Stand-in for ads_mobile_sdk.lt0, an internal of the Google Mobile Ads next-gen SDK (not served): a message.
package ads_mobile_sdk;

public class lt0 {
    public gi3 b = gi3.f;
}
