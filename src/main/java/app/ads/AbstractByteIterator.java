/*
 * Adapts nextByte to Iterator: next returns its value boxed, while remove always throws
 * UnsupportedOperationException.
 */
package app.ads;

public abstract class AbstractByteIterator implements ByteIterator {

    @Override
    public final Object next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
