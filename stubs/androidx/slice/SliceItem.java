// Stand-in for androidx.slice.SliceItem (androidx.slice:slice-core, not served): only the members the app calls.
package androidx.slice;

/** One item of a slice: its format ("slice", "action", "text", "image", ...), subtype and nested slice. */
public final class SliceItem {
    public String mFormat;
    public String mSubType;
    public Object mObj;
    public final java.util.List<String> mHints = new java.util.ArrayList<>();

    public java.util.List<String> getHints() {
        return mHints;
    }

    public Slice getSlice() {
        return (Slice) mObj;
    }
}
