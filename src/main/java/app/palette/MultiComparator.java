/*
 * Comparator whose ordering is picked by kind: 0 sorts Map entries by Double value, 1 sorts byte
 * arrays, and any other value sorts ItemInfo by container ascending.
 */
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
    public final int compare(Object lhs, Object rhs) {
        switch (this.kind) {
            case 0:
                // rhs is compared to lhs, which reverses the order, so higher values come first.
                return ((Double) ((Map.Entry) rhs).getValue()).compareTo((Double) ((Map.Entry) lhs).getValue());
            case 1:
                byte[] lhsBytes = (byte[]) lhs;
                byte[] rhsBytes = (byte[]) rhs;
                if (lhsBytes.length != rhsBytes.length) {
                    // Shorter arrays come first; equal lengths compare by the first differing byte
                    // as signed, so {-1} sorts before {1}.
                    return lhsBytes.length - rhsBytes.length;
                }
                for (int i = 0; i < lhsBytes.length; i++) {
                    byte b = lhsBytes[i];
                    byte b2 = rhsBytes[i];
                    if (b != b2) {
                        return b - b2;
                    }
                }
                return 0;
            default:
                ItemInfo itemInfo = (ItemInfo) lhs;
                ItemInfo itemInfo2 = (ItemInfo) rhs;
                return Long.compare(itemInfo.container, itemInfo2.container);
        }
    }
}
