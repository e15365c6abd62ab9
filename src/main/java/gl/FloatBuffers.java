/*
 * Copies floats into direct native-order memory, the form GL vertex pointers read.
 */
package gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Direct native-order float buffers for GL vertex data. */
public final class FloatBuffers {
    public static FloatBuffer toFloatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewinds so reading starts at the first value.
        buffer.put(values).position(0);
        return buffer;
    }
}
