/*
 * Caches Glide LoadPath objects keyed by the data, resource and transcode class triple. put wraps
 * the three classes in a MultiClassKey and stores the path while holding the map's lock. A null
 * path is stored as the shared defaultValue.
 */
package app.typebinding;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ComponentRegistry {
    // Stored in place of a missing entry so that lookups can tell "none" apart from "not cached".
    public static final LoadPath defaultValue =
            new LoadPath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    UnitTranscoder.get(),
                                    null)),
                    null);

    /**
     * ArrayMap is not thread-safe, so any access to it must hold its monitor, as put does.
     */
    public final ArrayMap cache = new ArrayMap(0);
    public final AtomicReference pending = new AtomicReference();

    public final void put(Class dataClass, Class resourceClass, Class transcodeClass, LoadPath meta) {
        synchronized (cache) {
            // MultiClassKey compares the classes by equality, so a later put for the same three
            // classes replaces the earlier path.
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), meta == null ? defaultValue : meta);
        }
    }
}
