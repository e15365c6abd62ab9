/*
 * Implements Guava's Function as a stateless switch on kind a that sends input to a conversion.
 * Kind 0 copies a Collection into an ImmutableMultiset, and the other kinds cast the input and
 * pass it to static helpers on other classes.
 */
package com.google.common.net;

import ads_mobile_sdk.ej3;
import ads_mobile_sdk.hh2;
import ads_mobile_sdk.jg2;
import ads_mobile_sdk.v13;
import ads_mobile_sdk.x31;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;

import ads.ValueEntry;
import ads.RecordEntry;

import java.util.Collection;
import java.util.List;

public final class a_2 implements Function {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object input) {
        // Any kind outside 0 to 6, including a negative one, reaches the default branch and needs
        // a List input.
        switch (this.a) {
            case 0:
                return ImmutableMultiset.copyOf((Collection) input);
            case 1:
                return ej3.a(input);
            case 2:
                return ej3.a((ValueEntry) input);
            case 3:
                return hh2.a((RecordEntry) input);
            case 4:
                return jg2.a((Throwable) input);
            case 5:
                return v13.a((Throwable) input);
            case 6:
                return v13.b((Boolean) input);
            default:
                return x31.a((List) input);
        }
    }
}
