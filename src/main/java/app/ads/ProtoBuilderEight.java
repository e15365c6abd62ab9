/*
 * Subclasses jt0, passing the lt0 to its constructor and adding nothing.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class ProtoBuilderEight extends jt0 {
    public ProtoBuilderEight(lt0 msg) {
        super(msg);
    }
}
