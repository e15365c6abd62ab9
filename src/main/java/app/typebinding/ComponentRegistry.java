package app.typebinding;

import component.ComponentMeta;
import component.ComponentSpec;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import transform.ByteBufferTransform;
import cache.SizedCache;
import key.TypeTripleKey;

public final class ComponentRegistry {
    // Stored in place of a missing entry so that lookups can tell "none" apart from "not cached".
    public static final ComponentMeta defaultValue =
            new ComponentMeta(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new ComponentSpec(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new ByteBufferTransform(0),
                                    null)),
                    null);

    public final SizedCache cache = new SizedCache(0);
    public final AtomicReference pending = new AtomicReference();

    /**
     * Caches meta under its data, resource and transcode class triple; a null meta is stored as
     * defaultValue, so null never enters the cache.
     */
    public final void put(Class dataClass, Class resourceClass, Class transcodeClass, ComponentMeta meta) {
        // Writes hold the cache object's own monitor, so any other access needs that same lock to
        // stay consistent.
        synchronized (cache) {
            cache.put(new TypeTripleKey(dataClass, resourceClass, transcodeClass), meta == null ? defaultValue : meta);
        }
    }
}
