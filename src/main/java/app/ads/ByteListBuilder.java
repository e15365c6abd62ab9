/*
 * Adds iq values to the qe_2.r list of the object in inherited field b, after calling b().
 */
package app.ads;

import ads_mobile_sdk.iq;
import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class ByteListBuilder extends jt0 {
    public ByteListBuilder(lt0 msg) {
        super(msg);
    }

    public final void addBytes(iq bytes) {
        b();
        ads_mobile_sdk.qe_2 values = (ads_mobile_sdk.qe_2) this.b;
        // If the j flag a is false, qe_2.t first stores a ProtoLists.mutableCopy of that list.
        if (!((ads_mobile_sdk.j) ads_mobile_sdk.qe_2.r(values)).a) {
            ads_mobile_sdk.qe_2.t(values, ProtoLists.mutableCopy(ads_mobile_sdk.qe_2.r(values)));
        }
        ads_mobile_sdk.qe_2.r(values).add(bytes);
    }
}
