/*
 * Abstract CryptoKey subclass whose subclasses must supply their request data as an lq.
 */
package app.ads;

import ads_mobile_sdk.lq;

public abstract class AdRequestBase extends CryptoKey {

  public abstract lq getRequestData();
}
