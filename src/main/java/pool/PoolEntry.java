package pool;

import java.util.ArrayList;

/** One key's values in a grouped linked map; entries form a circular list, a new entry links to itself. */
public final class PoolEntry {
    public final PoolKey key;
    public ArrayList<Object> values;
    public PoolEntry next;
    public PoolEntry prev;

    public PoolEntry(PoolKey key) {
        this.key = key;
        next = this;
        prev = this;
    }
}
