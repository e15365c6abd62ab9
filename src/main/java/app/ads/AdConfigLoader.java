/*
 * Final jt0 subclass; its constructor only forwards the lt0 upward.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class AdConfigLoader extends jt0 {
    public AdConfigLoader(lt0 errorReporter) {
        super(errorReporter);
    }
}
