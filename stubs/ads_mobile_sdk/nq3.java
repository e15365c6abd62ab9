// Stand-in for ads_mobile_sdk.nq3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class nq3 {
    public static nq3 a(mp3 value) {
        return new nq3();
    }
}
