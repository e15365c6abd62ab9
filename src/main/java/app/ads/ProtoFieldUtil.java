package app.ads;

import ads_mobile_sdk.ti3;
import ads_mobile_sdk.ui3;

public final class ProtoFieldUtil implements AdLoadMarker {
    /**
     * The flag is only written when it is set, so a cleared flag stays untouched.
     */
    public static void clearFlag(long fieldOffset, Object message) {
        // The cast throws if the stored value is not a j.
        ads_mobile_sdk.j flagged = (ads_mobile_sdk.j) (GrowableList) ui3.c.g(message, fieldOffset);
        if (flagged.a) {
            flagged.a = false;
        }
    }

    public static GrowableList getOrGrowList(long fieldOffset, Object message) {
        ti3 unsafe = ui3.c;
        GrowableList list = (GrowableList) unsafe.g(message, fieldOffset);
        // Replace a list whose flag is cleared with a larger copy stored back into the field
        if (!((ads_mobile_sdk.j) list).a) {
            int size = list.size();
            // An empty list grows to capacity 10, otherwise doubles: size 6 gives 12.
            list = list.withCapacity(size == 0 ? 10 : size * 2);
            unsafe.a(fieldOffset, message, list);
        }
        return list;
    }
}
