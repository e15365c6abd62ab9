/*
 * Holds one static ol1 built with the same arguments as INT_DEFAULT.
 */
package app.ads;

import ads_mobile_sdk.ol1;
import ads_mobile_sdk.zn3;

public abstract class StringOptionDefaults {
    public static final ol1 STRING_DEFAULT = new ol1(zn3.STRING, zn3.STRING, "");
}
