// Stand-in for ads_mobile_sdk.ok1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public enum ok1 {
    OS_ANDROID;
    public Object a() { return null; }
}
