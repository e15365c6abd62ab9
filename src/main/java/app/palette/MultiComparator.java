package app.palette;

import com.welrovan.os14.launcher.ItemInfo;

import java.util.Comparator;
import java.util.Map;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // kind 0 orders map entries by Double value, largest first. kind 1 orders byte arrays. Any
        // other kind orders ItemInfo by container, ascending.
        switch (this.kind) {
            case 0:
                return ((Double) ((Map.Entry) obj2).getValue()).compareTo((Double) ((Map.Entry) obj).getValue());
            case 1:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                if (bArr.length != bArr2.length) {
                    // Length decides first, so any 2-byte array precedes any 3-byte one.
                    return bArr.length - bArr2.length;
                }
                for (int i = 0; i < bArr.length; i++) {
                    byte b = bArr[i];
                    byte b2 = bArr2[i];
                    if (b != b2) {
                        // Bytes compare signed, so 0x80 (-128) sorts before 0x01.
                        return b - b2;
                    }
                }
                return 0;
            default:
                ItemInfo itemInfo = (ItemInfo) obj;
                ItemInfo itemInfo2 = (ItemInfo) obj2;
                return Long.compare(itemInfo.container, itemInfo2.container);
        }
    }
}
