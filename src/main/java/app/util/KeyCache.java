package app.util;

import android.util.LruCache;

/** Least-recently-used map from cache keys to their safe names. */
public final class KeyCache extends LruCache<Object, Object> {
    public KeyCache(long maxSize) {
        super((int) maxSize);
    }
}
