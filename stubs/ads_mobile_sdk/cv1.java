// Stand-in for ads_mobile_sdk.cv1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class cv1 {
    public static final cv1 a = new cv1();
}
