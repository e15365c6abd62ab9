package app.parcel;

import androidx.collection.ArrayMap;

/**
 * A writer of keyed fields that shares its three lookup caches with the child writers it makes.
 */
public abstract class WriterBase {
    public final ArrayMap keys;
    public final ArrayMap values;
    public final ArrayMap names;

    public WriterBase(ArrayMap keys, ArrayMap values, ArrayMap names) {
        this.keys = keys;
        this.values = values;
        this.names = names;
    }

    public abstract WriterBase createChild();

    public abstract boolean containsKey(int key);

    public abstract void writeKey(int key);

    public abstract void writeInt(int value);

    public abstract void writeString(String value);
}
