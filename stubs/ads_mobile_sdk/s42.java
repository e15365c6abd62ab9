// Stand-in for ads_mobile_sdk.s42, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public abstract class s42 extends android.os.AsyncTask {
    public Object b;
    public s42(Object p0) { b = p0; }
}
