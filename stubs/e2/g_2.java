// Stand-in for androidx.slice's SliceMetadata (slice-view, not served; R8 name e2.g_2 as the app
// files use it): a() tells whether the slice's content has expired.
package e2;

public final class g_2 {
    public long expiry;

    public boolean a() {
        return expiry > 0 && System.currentTimeMillis() > expiry;
    }
}
