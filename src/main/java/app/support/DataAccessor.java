/*
 * Holds data of one of two kinds, tagged by type: 0 for a string and 1 for a byte array, whose
 * contents are checked for null but not kept. getText returns the string for type 0 and throws
 * IllegalStateException for any other type.
 */
package app.support;

import app.ads.StringUtils;

import java.util.Objects;

public final class DataAccessor {
    public final String text;
    public final int type;

    public DataAccessor(String text) {
        this.text = text;
        this.type = 0;
    }

    public DataAccessor(byte[] arrayBuffer) {
        Objects.requireNonNull(arrayBuffer);
        this.text = null;
        this.type = 1;
    }

    public final String getText() {
        int type = this.type;
        if (type != 0) {
            String str;
            if (type == 1) {
                str = "ArrayBuffer";
            } else {
                str = "Unknown";
            }
            throw new IllegalStateException(StringUtils.build(new StringBuilder("Wrong data accessor type detected. "), type != 0 ? str : "String", " expected, but got ", "String"));
        }
        return this.text;
    }
}
