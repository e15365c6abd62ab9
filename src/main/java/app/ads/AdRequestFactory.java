/*
 * Contract that maps an rz2 and an h1_2 to an AdRequestSession.
 */
package app.ads;

import ads_mobile_sdk.rz2;

public interface AdRequestFactory {
  AdRequestSession getOrCreate(rz2 requestInfo, ads_mobile_sdk.h1_2 placement);
}
