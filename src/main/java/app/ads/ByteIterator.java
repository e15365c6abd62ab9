/*
 * An Iterator that also hands out elements as primitive bytes via nextByte.
 */
package app.ads;

import java.util.Iterator;

public interface ByteIterator extends Iterator {
    byte nextByte();
}
