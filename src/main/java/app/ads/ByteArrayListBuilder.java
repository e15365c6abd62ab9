/*
 * Appends yw int values, via each a(), to the list that ax.q returns for the ax in inherited field
 * b, calling b() first; build wraps that list and ax.L() in a new h81.
 */
package app.ads;

import ads_mobile_sdk.ax;
import ads_mobile_sdk.c81;
import ads_mobile_sdk.h81;
import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;
import ads_mobile_sdk.yw;

import java.util.ArrayList;

public final class ByteArrayListBuilder extends jt0 {
    public ByteArrayListBuilder(lt0 msg) {
        super(msg);
    }

    public final void addIntValue(yw intValue) {
        b();
        ax intValues = (ax) this.b;
        // If the j flag a is false, ax.r first stores c81.a of twice c, e.g. a c of 4 gives 8.
        if (!((ads_mobile_sdk.j) ax.q(intValues)).a) {
            ax.r(intValues, ((c81) ax.q(intValues)).a(((c81) ax.q(intValues)).c * 2));
        }
        ((c81) ax.q(intValues)).b(intValue.a());
    }

    public final void addAllInts(ArrayList yws) {
        b();
        ax intValues = (ax) this.b;
        if (!((ads_mobile_sdk.j) ax.q(intValues)).a) {
            ax.r(intValues, ((c81) ax.q(intValues)).a(((c81) ax.q(intValues)).c * 2));
        }
        for (yw yw : (ArrayList<yw>) yws) {
            ((c81) ax.q(intValues)).b(yw.a());
        }
    }

    public final h81 build() {
        ax intValues = (ax) this.b;
        return new h81(ax.q(intValues), ax.L());
    }
}
