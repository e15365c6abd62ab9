package app.bytebuffer;

import app.data.DataRewinder;
import app.data.DataRewinderFactory;
import app.resource.ByteBufferRewinder;

import java.nio.ByteBuffer;

public final class ByteBufferRewinderFactory implements DataRewinderFactory {
    
    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final DataRewinder build(final Object o) {
        // The cast assumes callers pass only objects matching getDataClass. Anything else throws
        // ClassCastException.
        return new ByteBufferRewinder((ByteBuffer) o);
    }
}
