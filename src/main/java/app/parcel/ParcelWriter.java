/*
 * Writes keyed fields into a Parcel and can scan them for a key. Each field begins with a size
 * slot and its key. writeKey opens a field and back-fills the previous field's size. containsKey
 * walks the headers from position up to end, and createChild opens a nested writer at the parcel's
 * current position.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

public final class ParcelWriter extends WriterBase {
    public final int end;
    /**
     * Maps each key to the parcel offset of its size slot.
     */
    public final SparseIntArray offsets;
    public final String prefix;
    public final Parcel parcel;
    /**
     * Key whose size slot still holds 0 and awaits patching; -1 means none.
     */
    public int pendingKey;
    public int nextKey;
    public int position;
    public final int start;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(0), new ArrayMap(0), new ArrayMap(0));
    }

    public ParcelWriter(Parcel parcel, int start, int end, String prefix, ArrayMap sizedCache, ArrayMap sizedCache2, ArrayMap sizedCache3) {
        super(sizedCache, sizedCache2, sizedCache3);
        this.offsets = new SparseIntArray();
        this.pendingKey = -1;
        this.nextKey = -1;
        this.parcel = parcel;
        this.position = start;
        this.start = start;
        this.end = end;
        this.prefix = prefix;
    }

    @Override
    public final ParcelWriter createChild() {
        int pos = this.parcel.dataPosition();
        // The child's range ends at this writer's position, or at its end if it has not advanced.
        // The child indents two more spaces and shares the three maps.
        int childEnd = this.position;
        if (this.position == this.start) {
            childEnd = this.end;
        }
        return new ParcelWriter(this.parcel, pos, childEnd, this.prefix + "  ", this.keys, this.values, this.names);
    }

    @Override
    public final boolean containsKey(int key) {
        while (this.position < this.end) {
            if (this.nextKey == key) {
                return true;
            }
            // Keys compare as decimal strings, so 10 sorts before 9. The scan stops once the last
            // key read sorts above the target.
            if (String.valueOf(this.nextKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            // Each field starts with its total size followed by its key
            this.parcel.setDataPosition(this.position);
            int size = this.parcel.readInt();
            this.nextKey = this.parcel.readInt();
            this.position += size;
        }
        return this.nextKey == key;
    }

    @Override
    public final void writeKey(int key) {
        // E.g. a field opened at offset 100 writes 0 and then its key. When the next key comes at
        // 140, 40 is patched into offset 100. The newest field's size stays 0 until another key
        // follows.
        if (this.pendingKey >= 0) {
            int pending = this.offsets.get(this.pendingKey);
            int position = this.parcel.dataPosition();
            this.parcel.setDataPosition(pending);
            this.parcel.writeInt(position - pending);
            this.parcel.setDataPosition(position);
        }
        this.pendingKey = key;
        this.offsets.put(key, this.parcel.dataPosition());
        writeInt(0);
        writeInt(key);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeString(String value) {
        this.parcel.writeString(value);
    }
}
