/*
 * Builds one shared ol1 at class load, using STRING for both type arguments and an empty string as
 * the value.
 */
package app.ads;

import ads_mobile_sdk.ol1;
import ads_mobile_sdk.zn3;

public abstract class EmptyStringDescriptor {
    public static final ol1 EMPTY_STRING_DESCRIPTOR;

    static {
        zn3 stringType = zn3.STRING;
        EMPTY_STRING_DESCRIPTOR = new ol1(stringType, stringType, "");
    }
}
