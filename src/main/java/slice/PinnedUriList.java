/*
 * Wraps a mutable raw list of URIs that starts empty for each instance.
 */
package slice;

import java.util.ArrayList;

public final class PinnedUriList {
    public final ArrayList uris = new ArrayList<>();
}
