// Stand-in for ads_mobile_sdk.u9, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class u9 extends app.ads.CryptoKey {
    public Params c() { return null; }
    public Secret b;

    public static class Params {
        public Object a() { return null; }
    }

    public static class Secret {
        public jj0.Bytes a;
    }
}
