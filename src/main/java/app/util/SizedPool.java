package app.util;

import androidx.core.util.Pools;

/** A thread-safe pool that keeps at most maxPoolSize released objects for reuse. */
public final class SizedPool extends Pools.SynchronizedPool<Object> {
    public SizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
