/*
 * Static table from hs1 ordinals to case labels: ordinal 0 maps to 1, ordinal 1 to 2 and all
 * others stay 0. The catches let class setup finish even if NATIVE is missing.
 */
package app.ads;

import ads_mobile_sdk.hs1;

public abstract class SwitchMapHolder {
  public static final int[] $SwitchMap$ads_mobile_sdk$hs1;

  static {
    int[] mapping = new int[hs1.values().length];
    try {
      mapping[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      hs1 nativeFormat = hs1.NATIVE;
      mapping[1] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$ads_mobile_sdk$hs1 = mapping;
  }
}
