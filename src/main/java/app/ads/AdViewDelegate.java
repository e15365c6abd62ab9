/*
 * Final jt0 subclass whose constructor only forwards the lt0 delegate.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class AdViewDelegate extends jt0 {

  public AdViewDelegate(lt0 delegate) {
    super(delegate);
  }
}
