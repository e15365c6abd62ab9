/*
 * Adds entries to the fu in inherited field b: b() runs first, then fu.q takes entry.a().
 */
package app.ads;

import ads_mobile_sdk.du;
import ads_mobile_sdk.fu;
import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class ItemAppender extends jt0 {
    public ItemAppender(lt0 msg) {
        super(msg);
    }

    public final void addEntry(du entry) {
        b();
        fu.q((fu) this.b, entry.a());
    }
}
