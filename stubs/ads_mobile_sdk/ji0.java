// Stand-in for ads_mobile_sdk.ji0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ji0 extends app.ads.CryptoKey {
    public Pub a;
    public Priv b;

    public static class Pub {
        public Params a;
        public Prefix c;
    }

    public static class Params {
        public Object a, b, c, d;
    }

    public static class Prefix {
        public byte[] a() { return null; }
    }

    public static class Priv {
        public java.math.BigInteger a;
    }
}
