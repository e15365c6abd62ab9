// Stand-in for ads_mobile_sdk.mp3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class mp3 {
    public final long a;

    public mp3(long a) {
        this.a = a;
    }
}
