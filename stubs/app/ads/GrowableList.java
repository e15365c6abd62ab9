// Stand-in for GrowableList, an internal type of the Google Mobile Ads next-gen SDK (not served) that its copied pieces in app.ads name.
package app.ads;

public interface GrowableList extends java.util.List {
    GrowableList withCapacity(int capacity);
}
