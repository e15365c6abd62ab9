/*
 * Per-message operations for generated messages. mergeFrom reads fields from an InputReader,
 * parseFromBytes reads data[position..limit) and throws ne1 on bad input, and writeTo emits fields
 * to a Tag. The remaining methods merge, size, compare, hash, check and freeze a message.
 */
package app.ads;

import ads_mobile_sdk.jm0;
import ads_mobile_sdk.lt0;
import ads_mobile_sdk.ne1;

import java.io.IOException;

public interface MessageSchema {
    lt0 getSchema();

    void mergeFrom(Object builder, InputReader input, jm0 extensions) throws IOException;

    void writeTo(Object message, Tag output) throws IOException;

    void mergeInto(Object message, Object other);

    void parseFromBytes(Object message, byte[] data, int position, int limit, ads_mobile_sdk.hk context) throws ne1;

    boolean isInitialized(Object message);

    int getSerializedSize(Object message);

    boolean isEqual(Object message, Object other);

    void makeImmutable(Object message);

    int computeHash(Object message);
}
