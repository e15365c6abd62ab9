package app.core;

import ads_mobile_sdk.rp3;

/** Reads bytes of a byte string. */
public interface ByteSource {
    byte byteAt(rp3 bytes, int index);

    rp3 substring(rp3 bytes, int start, int end);
}
