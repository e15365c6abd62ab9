/*
 * Final jt0 subclass that only hands its lt0 to super.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class AdEventLoader extends jt0 {
    public AdEventLoader(lt0 errorReporter) {
        super(errorReporter);
    }
}
