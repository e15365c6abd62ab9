/*
 * Builds one shared ol1 at class load from the STRING and MESSAGE types and the default ro
 * instance.
 */
package app.ads;

import ads_mobile_sdk.ol1;
import ads_mobile_sdk.ro;
import ads_mobile_sdk.zn3;

public abstract class MessageDescriptorHolder {
    public static final ol1 MESSAGE_DESCRIPTOR;

    static {
        zn3 stringType = zn3.STRING;
        zn3 messageType = zn3.MESSAGE;
        ro instance = ro.q();
        MESSAGE_DESCRIPTOR = new ol1(stringType, messageType, instance);
    }
}
