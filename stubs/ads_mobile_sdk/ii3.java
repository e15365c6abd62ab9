// Stand-in for ads_mobile_sdk.ii3, an internal of the Google Mobile Ads next-gen SDK (not served):
// a read-only view of the collection it is given.
package ads_mobile_sdk;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public class ii3 extends AbstractCollection {
    private final Collection items;

    public ii3(Collection p0) { items = p0; }

    @Override public Iterator iterator() { return java.util.Collections.unmodifiableCollection(items).iterator(); }

    @Override public int size() { return items.size(); }
}
