package image.decode;

import java.io.IOException;

/** Reads an image header byte by byte (big-endian shorts); the end of the data throws EndOfStreamException. */
public interface ByteReader {
    int readUnsignedShort() throws IOException;

    short readByte() throws IOException;

    long skip(long bytes) throws IOException;
}
