// Stand-in for ads_mobile_sdk.ne1, an internal of the Google Mobile Ads next-gen SDK (not served): invalid message exception.
package ads_mobile_sdk;

public class ne1 extends java.io.IOException {
    public static int b;
    public ne1(String p0) { super(p0); }
}
