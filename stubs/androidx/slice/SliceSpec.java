// Stand-in for androidx.slice.SliceSpec (androidx.slice:slice-core, not served): only the members the app calls.
package androidx.slice;

/** A slice format a host understands: its type name and revision. */
public final class SliceSpec {
    private final String type;
    private final int revision;

    public SliceSpec(String type, int revision) {
        this.type = type;
        this.revision = revision;
    }

    public String getType() {
        return type;
    }

    public int getRevision() {
        return revision;
    }
}
