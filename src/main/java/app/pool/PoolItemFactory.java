package app.pool;

import app.cache.DigestHolder;

/** Creates the objects of a pool; kind 3 makes the digests of the safe-key pool. */
public final class PoolItemFactory implements Creator {
    public final int kind;

    public PoolItemFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        return new DigestHolder();
    }
}
