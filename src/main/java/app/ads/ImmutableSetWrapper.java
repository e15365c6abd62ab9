package app.ads;

import ads_mobile_sdk.ii3;

import j$.util.Set$_CC;
import j$.util.Spliterator;
import j$.util.Spliterator$Wrapper;

import java.util.Collection;
import java.util.Set;

public final class ImmutableSetWrapper extends ii3 implements Set, j$.util.Set {
  public ImmutableSetWrapper(Collection collection) {
    super(collection);
  }

  /**
   * Both spliterators come from the j$ Set default. This one is converted for callers of
   * java.util.Set.
   */
  @Override
  public final java.util.Spliterator<Object> spliterator() {
    return Spliterator$Wrapper.convert(Set$_CC.$default$spliterator(this));
  }

  @Override
  public final Spliterator spliterator_2() {
    return Set$_CC.$default$spliterator(this);
  }
}
