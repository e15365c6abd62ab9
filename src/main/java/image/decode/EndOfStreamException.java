package image.decode;

import java.io.IOException;

/** Thrown by a ByteReader that reached the end of its data. */
public final class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
