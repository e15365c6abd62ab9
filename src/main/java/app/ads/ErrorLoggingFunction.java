package app.ads;

import ads_mobile_sdk.bf3;
import ads_mobile_sdk.oh2;
import ads_mobile_sdk.sk1;
import ads_mobile_sdk.ul0;

import java.util.function.Function;

/**
 * One class serves several callbacks, chosen by switchIndex. Cases 0 to 4 report the throwable and
 * return a fallback; any other index gives back the palette it holds.
 */
public final class ErrorLoggingFunction implements Function {
    public final int switchIndex;
    public final Object owner;

    public ErrorLoggingFunction(Object owner, int i) {
        this.switchIndex = i;
        this.owner = owner;
    }

    /**
     * Applies this function first, then the given one.
     */
    public final Function andThen(Function function) {
        int switchIndex = this.switchIndex;
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object error) {
        Object owner = this.owner;
        // Cases 0, 2 and 3 return an empty byte array; cases 1 and 4 return oh2.r().
        switch (switchIndex) {
            case 0:
                Throwable e0 = (Throwable) error;
                ul0 eventId0 = ul0.EVENT_ID_UNSPECIFIED;
                ((sk1) ((bf3) owner).a).a(20309, -1L, e0, null);
                return new byte[0];
            case 1:
                Throwable e1 = (Throwable) error;
                ul0 eventId1 = ul0.EVENT_ID_UNSPECIFIED;
                ((sk1) ((bf3) owner).a).a(20307, -1L, e1, null);
                return oh2.r();
            case 2:
                Throwable e2 = (Throwable) error;
                ul0 eventId2 = ul0.EVENT_ID_UNSPECIFIED;
                ((sk1) ((bf3) owner).a).a(15309, -1L, e2, null);
                return new byte[0];
            case 3:
                Throwable e3 = (Throwable) error;
                ul0 eventId3 = ul0.EVENT_ID_UNSPECIFIED;
                ((sk1) ((bf3) owner).a).a(15308, -1L, e3, null);
                return new byte[0];
            case 4:
                Throwable e4 = (Throwable) error;
                ul0 eventId4 = ul0.EVENT_ID_UNSPECIFIED;
                ((sk1) ((bf3) owner).a).a(15307, -1L, e4, null);
                return oh2.r();
            default:
                // DynamicColor's fixed palette (material color utilities): whatever the scheme
                // passed in, the palette held in owner is the answer.
                return owner;
        }
    }

    /**
     * Applies the given function first, then this one.
     */
    public final Function compose(Function function) {
        int switchIndex = this.switchIndex;
        return Function.super.compose(function);
    }
}
