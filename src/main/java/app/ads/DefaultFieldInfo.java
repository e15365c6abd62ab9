/*
 * Holds one shared static ol1 built from STRING, MESSAGE and c13.r().
 */
package app.ads;

import ads_mobile_sdk.c13;
import ads_mobile_sdk.ol1;
import ads_mobile_sdk.zn3;

public abstract class DefaultFieldInfo {
  public static final ol1 DEFAULT_ENTRY =
      new ol1(zn3.STRING, zn3.MESSAGE, c13.r());
}
