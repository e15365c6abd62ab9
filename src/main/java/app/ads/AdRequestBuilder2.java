/*
 * Declares turning an er2 config, an AdRequest or a BaseRequest into a result, plus two boolean
 * switches. Every method returns Object, so callers must cast.
 */
package app.ads;

import ads_mobile_sdk.er2;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public interface AdRequestBuilder2 {
    Object toRequest(er2 config);

    Object processAdRequest(AdRequest adRequest);

    Object processBaseRequest(BaseRequest request);

    Object setEnabled(boolean enabled);

    Object setDebug(boolean debug);
}
