/*
 * Static factory that takes an AdRequest and returns a jk2 produced by a cc0 configured for the
 * APP_OPEN format.
 */
package app.ads;

import ads_mobile_sdk.cc0;
import ads_mobile_sdk.er2;
import ads_mobile_sdk.ga0;
import ads_mobile_sdk.jk2;
import ads_mobile_sdk.ut0;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public final class AppOpenAdFactory {

  // Builds an app open ad loader from the shared component
  public static jk2 create(AdRequest request) {
    // The component is field c of the value held by ut0.c, read on every call.
    ga0 component = ((ga0) ut0.c.getValue()).c;
    er2 format = er2.APP_OPEN;
    Boolean flag;
    // Both trailing flags are FALSE, and the request is passed twice as the second and third
    // arguments.
    Boolean otherFlag = flag = Boolean.FALSE;
    // The result is read through cc0's field i and cast to jk2.
    return (jk2) new cc0(component, request, request, format, flag, otherFlag).i.get();
  }
}
