/*
 * Glide resource that wraps either any object or a byte array; kind records which constructor ran.
 * Size is 1 for an object and the array length for bytes. The resource class is the object's
 * runtime class or byte[], and recycle does nothing for either kind.
 */
package app.transform;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ObjectResource implements Resource {
    // 0 wraps any object, 1 wraps a byte array
    public final int kind;
    public final Object data;

    public ObjectResource(Object data) {
        kind = 0;
        // A null argument is rejected here by Preconditions, so data is never null afterwards.
        Preconditions.checkNotNull(data, "Argument must not be null");
        this.data = data;
    }

    public ObjectResource(byte[] source) {
        kind = 1;
        Preconditions.checkNotNull(source, "Argument must not be null");
        this.data = source;
    }

    private final void clearBuffer() {
    }

    private final void clearCache() {
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                return 1;
            default:
                return ((byte[]) data).length;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (kind) {
            case 0:
                // Gives the runtime class of the wrapped object, which may be a subclass of the
                // type the caller expects.
                return data.getClass();
            default:
                return byte[].class;
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return data;
            default:
                return (byte[]) data;
        }
    }

    @Override
    public final void recycle() {
        switch (kind) {
        }
    }
}
