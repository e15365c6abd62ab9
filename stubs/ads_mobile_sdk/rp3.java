// Stand-in for ads_mobile_sdk.rp3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class rp3 {
    public final byte[] a;

    public rp3(byte[] a) {
        this.a = a;
    }

    public byte a(int index) {
        return a[index];
    }
}
