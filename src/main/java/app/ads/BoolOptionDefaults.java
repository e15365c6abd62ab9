/*
 * Holds one static ol1 constant, created once when the class initializes.
 */
package app.ads;

import ads_mobile_sdk.ol1;
import ads_mobile_sdk.zn3;

public abstract class BoolOptionDefaults {
    public static final ol1 BOOL_DEFAULT = new ol1(zn3.STRING, zn3.STRING, "");
}
