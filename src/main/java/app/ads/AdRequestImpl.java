/*
 * Concrete subclass of an that adds no behaviour. Its constructor passes all sixteen arguments to
 * the superclass unchanged, covering the request, runtime services, coroutine scope, clock,
 * format, timing, count, placement, preferences, ad unit id and metrics.
 */
package app.ads;

import ads_mobile_sdk.an;
import ads_mobile_sdk.er2;
import ads_mobile_sdk.gb2;
import ads_mobile_sdk.pv;
import ads_mobile_sdk.r60;
import ads_mobile_sdk.rz2;
import ads_mobile_sdk.se3;
import ads_mobile_sdk.sl3;
import ads_mobile_sdk.tz0;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

import kotlinx.coroutines.CoroutineScope;

public final class AdRequestImpl extends an {

  public AdRequestImpl(ExtendedRequest extendedRequest, r60 runtime, sl3 logger, CoroutineScope scope, tz0 clock, ads_mobile_sdk.yi listener, se3 signals, BaseRequest baseRequest, er2 format, long requestTime, int requestCount, ads_mobile_sdk.h1_2 placement, pv preferences, rz2 requestInfo, String adUnitId, gb2 metrics) {
    // Arguments are forwarded by position, so this order must match the superclass constructor's
    // parameter order exactly.
    super(extendedRequest, runtime, logger, scope, clock, listener, signals, baseRequest, format, requestTime, requestCount, placement, preferences, requestInfo, adUnitId, metrics);
  }
}
