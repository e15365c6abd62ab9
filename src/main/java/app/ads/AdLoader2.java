/*
 * Loader contract: prepare turns a request into a Pending, load runs it with a listener and
 * callback, and register adds observers.
 */
package app.ads;

import ads_mobile_sdk.ga3;
import ads_mobile_sdk.rz2;

public interface AdLoader2 {

  Pending prepare(rz2 adConfiguration, ads_mobile_sdk.h1_2 request, Object callBack);

  void load(rz2 adConfiguration, ads_mobile_sdk.h1_2 request, LoadListener listener, ga3 adLoadCallback);

  void register(LoadObserver observer);
}
