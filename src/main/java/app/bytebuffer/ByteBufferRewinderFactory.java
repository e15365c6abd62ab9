/*
 * Supplies Glide with rewinders for ByteBuffer data: getDataClass names the handled type, and
 * build wraps each buffer it receives in a ByteBufferRewinder.
 */
package app.bytebuffer;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;

import java.nio.ByteBuffer;

public final class ByteBufferRewinderFactory implements DataRewinder.Factory {
    
    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final DataRewinder build(final Object o) {
        // The cast throws ClassCastException for anything that is not a ByteBuffer.
        return new ByteBufferRewinder((ByteBuffer) o);
    }
}
