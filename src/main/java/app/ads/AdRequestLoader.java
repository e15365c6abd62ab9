/*
 * Final jt0 subclass; the constructor only passes the lt0 on.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class AdRequestLoader extends jt0 {
    public AdRequestLoader(lt0 errorReporter) {
        super(errorReporter);
    }
}
