/*
 * Final jt0 subclass that only forwards its lt0 to super.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class AdStateLoader extends jt0 {
    public AdStateLoader(lt0 errorReporter) {
        super(errorReporter);
    }
}
