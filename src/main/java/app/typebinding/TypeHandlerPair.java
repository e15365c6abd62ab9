/*
 * Immutable pairing of a class with a FileEncoder. Neither value is checked.
 */
package app.typebinding;

import image.options.FileEncoder;

public final class TypeHandlerPair {
    public final Class type;
    public final FileEncoder handler;

    public TypeHandlerPair(Class cls, FileEncoder fileEncoder) {
        this.type = cls;
        this.handler = fileEncoder;
    }
}
