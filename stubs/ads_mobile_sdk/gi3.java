// Stand-in for ads_mobile_sdk.gi3, an internal of the Google Mobile Ads next-gen SDK (not served): unknown fields of a message.
package ads_mobile_sdk;

public class gi3 {
    public static final gi3 f = new gi3();
    public boolean e;
    public static gi3 b() { return new gi3(); }
    public void a(int tag, Object value) {}
}
