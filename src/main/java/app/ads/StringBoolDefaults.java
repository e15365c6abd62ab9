/*
 * Holds one static ol1 pairing zn3.STRING, zn3.BOOL and Boolean.FALSE.
 */
package app.ads;

import ads_mobile_sdk.ol1;
import ads_mobile_sdk.zn3;

public abstract class StringBoolDefaults {
    public static final ol1 STRING_BOOL_DEFAULT = new ol1(zn3.STRING, zn3.BOOL, Boolean.FALSE);
}
