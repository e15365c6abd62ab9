/*
 * Edits its zh1 message: addEntry appends a yh1 entry, and setLimit stores an int count.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;
import ads_mobile_sdk.yh1;
import ads_mobile_sdk.zh1;

public final class ListBuilder extends jt0 {
    public ListBuilder(lt0 settingsMessage) {
        super(settingsMessage);
    }

    public final void addEntry(yh1 entry) {
        b();
        zh1 message = (zh1) this.b;
        GrowableList entries = zh1.q(message);
        // Replace an immutable list with a mutable copy before adding.
        if (!((ads_mobile_sdk.j) entries).a) {
            zh1.r(message, ProtoLists.mutableCopy(entries));
        }
        // Re-reads the list through zh1.q so the add lands on the mutable copy stored just above,
        // not on the old list.
        zh1.q(message).add(entry);
    }

    public final void setLimit(int count) {
        b();
        zh1.s((zh1) this.b, count);
    }
}
