/*
 * Final jt0 subclass; the lt0 goes straight to super, nothing more.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class AdSourceLoader extends jt0 {
    public AdSourceLoader(lt0 errorReporter) {
        super(errorReporter);
    }
}
