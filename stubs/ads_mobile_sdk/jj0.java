// Stand-in for ads_mobile_sdk.jj0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class jj0 extends app.ads.CryptoKey {
    public Pub a;
    public Priv b;

    public static class Pub {
        public Params a;
        public Bytes c;
    }

    public static class Params {
        public gj0 a;
    }

    public static class Priv {
        public Bytes a;
    }

    public static class Bytes {
        public byte[] a() { return null; }
    }
}
