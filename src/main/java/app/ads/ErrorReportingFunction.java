/*
 * Maps a Throwable to a fallback value after reporting it. apply casts its input to Throwable,
 * sends it with a case-specific code and -1L through the sk1 held in reporter.a, then returns
 * either an empty byte array or oh2.r().
 */
package app.ads;

import ads_mobile_sdk.bf3;
import ads_mobile_sdk.oh2;
import ads_mobile_sdk.sk1;
import ads_mobile_sdk.ul0;


import java.util.function.Function;

public final class ErrorReportingFunction implements Function {
    public final int switchIndex;
    public final bf3 reporter;

    public ErrorReportingFunction(bf3 reporter, int i) {
        this.switchIndex = i;
        this.reporter = reporter;
    }

    public final Function andThen(Function function) {
        int switchIndex = this.switchIndex;
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object error) {
        bf3 reporter = this.reporter;
        // switchIndex is fixed at construction, so an instance always takes the same branch. A
        // non-Throwable input fails with ClassCastException before anything is reported.
        switch (switchIndex) {
            case 0:
                Throwable e0 = (Throwable) error;
                ul0 eventId0 = ul0.EVENT_ID_UNSPECIFIED;
                ((sk1) reporter.a).a(20308, -1L, e0, null);
                return new byte[0];
            case 1:
                Throwable e1 = (Throwable) error;
                ul0 eventId1 = ul0.EVENT_ID_UNSPECIFIED;
                ((sk1) reporter.a).a(15309, -1L, e1, null);
                return new byte[0];
            case 2:
                Throwable e2 = (Throwable) error;
                ul0 eventId2 = ul0.EVENT_ID_UNSPECIFIED;
                ((sk1) reporter.a).a(15307, -1L, e2, null);
                return oh2.r();
            // Any index other than 0 to 2, negatives included, lands here. For example, index 7
            // reports code 15308 and returns byte[0].
            default:
                Throwable e3 = (Throwable) error;
                ul0 eventId3 = ul0.EVENT_ID_UNSPECIFIED;
                ((sk1) reporter.a).a(15308, -1L, e3, null);
                return new byte[0];
        }
    }

    public final Function compose(Function function) {
        int switchIndex = this.switchIndex;
        return Function.super.compose(function);
    }
}
