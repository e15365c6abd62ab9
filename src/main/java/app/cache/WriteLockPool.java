package app.cache;

import java.util.ArrayDeque;

/** Keeps up to ten released write locks for reuse. */
public final class WriteLockPool {
    public final ArrayDeque<WriteLock> pool = new ArrayDeque<>();

    public WriteLockPool(int kind) {
    }

    public void release(WriteLock lock) {
        synchronized (pool) {
            if (pool.size() < 10) {
                pool.offer(lock);
            }
        }
    }
}
