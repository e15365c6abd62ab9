/*
 * v31 subclass that passes its ValueHolder argument straight to the superclass constructor.
 */
package app.ads;

import ads_mobile_sdk.v31;

public final class AdRequestBuilder extends v31 {

  public AdRequestBuilder(ValueHolder key) {
    super(key);
  }
}
