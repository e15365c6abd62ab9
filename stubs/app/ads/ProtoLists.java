// Stand-in for ProtoLists, an internal type of the Google Mobile Ads next-gen SDK (not served) that its copied pieces in app.ads name.
package app.ads;

public class ProtoLists {
    public static java.util.List mutableCopy(java.util.List list) { return null; }
}
