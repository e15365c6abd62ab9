package app.work;

/** A block of data of a given kind handed to a shape callback. */
public final class DataBlock {
    public final int kind;

    public DataBlock(int kind) {
        this.kind = kind;
    }
}
