/*
 * Immutable pairing of a class with a VersionedFileEncoder. Neither value is checked.
 */
package app.typebinding;

import image.options.VersionedFileEncoder;

public final class TypeLoaderPair {
    public final Class type;
    public final VersionedFileEncoder loader;

    public TypeLoaderPair(Class cls, VersionedFileEncoder versionedFileEncoder) {
        this.type = cls;
        this.loader = versionedFileEncoder;
    }
}
