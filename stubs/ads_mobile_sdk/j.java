// Stand-in for ads_mobile_sdk.j, an internal of the Google Mobile Ads next-gen SDK (not served): a list that may be frozen.
package ads_mobile_sdk;

public class j {
    public boolean a;
}
