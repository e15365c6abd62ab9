/*
 * Set view over a collection, built by the ii3 superclass. Its spliterator comes from Set's
 * default, which reports the DISTINCT characteristic.
 */
package app.ads;

import ads_mobile_sdk.ii3;

import java.util.Collection;
import java.util.Set;

public final class ImmutableSetWrapper extends ii3 implements Set {
  public ImmutableSetWrapper(Collection collection) {
    super(collection);
  }

  /**
   * Both spliterators come from the Set default.
   */
  @Override
  public final java.util.Spliterator<Object> spliterator() {
    return Set.super.spliterator();
  }

  /**
   * Returns the same kind of spliterator as spliterator(), under a separate name.
   */
  public final java.util.Spliterator spliterator_2() {
    return Set.super.spliterator();
  }
}
