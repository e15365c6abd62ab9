/*
 * Guava Function that sends input to one of two hh2.a overloads, chosen by the mode fixed at
 * construction.
 */
package app.ads;

import ads_mobile_sdk.hh2;
import ads_mobile_sdk.oh2;

import com.google.common.base.Function;

public final class MappingFunction2 implements Function {
    public final int mode;
    public final hh2 mapper;

    public MappingFunction2(hh2 mapper, int kind) {
        this.mode = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object input) {
        switch (mode) {
            case 0: return mapper.a((ads_mobile_sdk.fk) input);
            // Every mode but 0, e.g. 1 or -3, casts input to oh2.
            default: return mapper.a((oh2) input);
        }
    }
}
