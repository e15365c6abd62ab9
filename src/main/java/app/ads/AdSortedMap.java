/*
 * v73 subclass whose put routes through a with the key cast to Comparable.
 */
package app.ads;

import ads_mobile_sdk.v73;

public final class AdSortedMap extends v73 {
  @Override
  public final Object put(Object key, Object value) {
    // A key that is not Comparable throws ClassCastException here, before a runs.
    return a((Comparable) key, value);
  }
}
