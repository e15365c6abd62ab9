/*
 * Subclasses jt0, handing the lt0 to its constructor with no additions.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class ProtoBuilderThirtyTwo extends jt0 {
    public ProtoBuilderThirtyTwo(lt0 msg) {
        super(msg);
    }
}
