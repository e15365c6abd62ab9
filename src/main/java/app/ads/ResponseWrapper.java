/*
 * Final jt0 subclass; the constructor just passes the lt0 message upward.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class ResponseWrapper extends jt0 {
    public ResponseWrapper(lt0 settingsMessage) {
        super(settingsMessage);
    }
}
