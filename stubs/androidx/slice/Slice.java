// Stand-in for androidx.slice.Slice (androidx.slice:slice-core, not served): only the fields the app reads.
package androidx.slice;

/** Structured content published by an app at a content URI: its URI and its items. */
public final class Slice {
    public String mUri;
    public SliceItem[] mItems = new SliceItem[0];
}
