// Stand-in for ads_mobile_sdk.cv, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class cv implements app.ads.InputReader {
    public int b;
    public Object b(int p0) { return null; }
    public Stream a = new Stream();
    public int a() { return 0; }

    /** The coded input stream it reads from. */
    public static class Stream {
        public long k() { return 0; }
        public long h() { return 0; }
        public iq d() { return null; }
        public int g() { return 0; }
    }
}
