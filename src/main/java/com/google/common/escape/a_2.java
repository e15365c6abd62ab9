/*
 * Adapts several one-argument calls to Guava's Function by choosing, with kind a, which method
 * apply runs on the stored object b. Kind 0 escapes a String through an Escaper, kind 1 converts
 * through a ResultConverter, and kinds 2 to 5 and the default each call a on their own target
 * type.
 */
package com.google.common.escape;

import ads_mobile_sdk.i63;
import ads_mobile_sdk.jh2;
import ads_mobile_sdk.oh2;
import ads_mobile_sdk.s83;
import ads_mobile_sdk.vg_2;
import ads_mobile_sdk.z13;

import com.google.common.base.Function;

import app.ads.AdActionHandler;
import ads.ResultConverter;

import java.net.UnknownHostException;

public final class a_2 implements Function {
    public final Object b;
    public final int a;

    public a_2(
            Object obj,
            int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override
    public final Object apply(Object input) {
        int i = a;
        Object target = this.b;
        // If b or input does not match the type the kind expects, the cast throws
        // ClassCastException. Any kind above 5 falls through to the z13 branch.
        switch (i) {
            case 0:
                return ((Escaper) target).escape((String) input);
            case 1:
                ResultConverter converter = (ResultConverter) target;
                return converter.convert((oh2) input);
            case 2:
                return ((i63) target).a((AdActionHandler) input);
            case 3:
                return ((jh2) target).a((UnknownHostException) input);
            case 4:
                return ((s83) target).a((oh2) input);
            case 5:
                return ((vg_2) target).a((String) input);
            default:
                return ((z13) target).a((byte[]) input);
        }
    }
}
