/*
 * Maps 0 to UNKNOWN, 2 to ECPM, and every other int to FIFO.
 */
package app.ads;

import ads_mobile_sdk.mf2;

public final class OrderTypeMapper {
    public static mf2 mapOrderType(int i) {
        return i != 0 ? i != 1 ? i != 2 ? mf2.FIFO : mf2.ECPM : mf2.FIFO : mf2.UNKNOWN;
    }
}
