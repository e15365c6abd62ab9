package common;

import java.security.MessageDigest;

import image.options.CacheKeyUpdater;

/**
 * The updater an image.options.Option gets by default (Option.of): it adds nothing to the digest, so
 * only the option's key bytes stand for it in a cache key.
 */
public final class IndexedCallback implements CacheKeyUpdater {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
