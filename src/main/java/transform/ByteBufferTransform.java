/*
 * A Glide resource transformer with two modes. Mode 0, the shared IDENTITY instance, returns the
 * resource unchanged. Any other mode reads the GifDrawable's ByteBuffer and wraps its bytes in an
 * ObjectResource. It reuses the buffer's backing array when that array is exactly the content, and
 * copies otherwise.
 */
package transform;

import array.ArraySlice;
import app.transform.ObjectResource;
import com.bumptech.glide.load.engine.Resource;
import image.options.Options;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferTransform implements Transformer {

    public static final ByteBufferTransform IDENTITY = new ByteBufferTransform(0);
    public final int mode;

    public ByteBufferTransform(int mode) {
        this.mode = mode;
    }

    @Override
    public  Resource transform(Resource resource, Options options) {
        switch (mode) {
            case 0:
                return resource;
            default:
                // The resource must hold a GifDrawable, or this cast throws ClassCastException.
                ByteBuffer buffer = ((GifDrawable) resource.get()).getBuffer();
                ArraySlice slice;
                // Read-only and direct buffers expose no accessible array, so they go straight to
                // the copy path.
                if (!buffer.isReadOnly() && buffer.hasArray()) {
                    byte[] backing = buffer.array();
                    int arrayOffset = buffer.arrayOffset();
                    int limit = buffer.limit();
                    slice = new ArraySlice(backing, arrayOffset, limit);
                } else {
                    slice = null;
                }

                byte[] bytes;
                extract:
                {
                    // The backing array is used as is when it holds exactly the buffer's content.
                    if (slice != null && slice.offset == 0) {
                        int length = ((byte[]) slice.data).length;
                        if (slice.limit == length) {
                            // No copy is made here: the new resource and the GifDrawable's buffer
                            // share the same array.
                            bytes = buffer.array();
                            break extract;
                        }
                    }

                    // The read-only view has its own position, so rewinding it to 0 reads every
                    // byte up to the limit without moving the original buffer's position.
                    ByteBuffer copy = buffer.asReadOnlyBuffer();
                    bytes = new byte[copy.limit()];
                    ((Buffer) copy).position(0);
                    copy.get(bytes);
                }

                return new ObjectResource(bytes);
        }

    }
}
