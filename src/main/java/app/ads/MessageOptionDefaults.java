/*
 * Holds one static ol1 of zn3.STRING, zn3.MESSAGE and ro.q()'s result, computed once.
 */
package app.ads;

import ads_mobile_sdk.ol1;
import ads_mobile_sdk.ro;
import ads_mobile_sdk.zn3;

public abstract class MessageOptionDefaults {
    public static final ol1 MESSAGE_DEFAULT = new ol1(zn3.STRING, zn3.MESSAGE, ro.q());
}
