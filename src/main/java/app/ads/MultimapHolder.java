/*
 * gg1 subclass that passes the given Map straight to gg1's constructor.
 */
package app.ads;

import ads_mobile_sdk.gg1;

import java.util.Map;

public final class MultimapHolder extends gg1 {

  public MultimapHolder(Map map) {
    super(map);
  }
}
