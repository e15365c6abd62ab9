/*
 * Final jt0 subclass whose constructor only forwards its lt0.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class AdSignalLoader extends jt0 {
    public AdSignalLoader(lt0 errorReporter) {
        super(errorReporter);
    }
}
