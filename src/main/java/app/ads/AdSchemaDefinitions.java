/*
 * Holds one shared ol1 constant, built once at class load from two zn3 values and i8_2.q().
 */
package app.ads;

import ads_mobile_sdk.ol1;
import ads_mobile_sdk.zn3;

public abstract class AdSchemaDefinitions {
  public static final ol1 SCHEMA = new ol1(zn3.STRING, zn3.MESSAGE, ads_mobile_sdk.i8_2.q());
}
