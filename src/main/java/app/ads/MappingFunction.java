/*
 * Guava Function whose kind picks the path. Kind 0 casts target to ej3 and calls its a with the
 * input as um0. Any other kind passes target as an AdActionHandler and the input as Void to the
 * static f63.a. A mismatched type throws ClassCastException.
 */
package app.ads;

import ads_mobile_sdk.ej3;
import ads_mobile_sdk.f63;
import ads_mobile_sdk.um0;

import com.google.common.base.Function;

public final class MappingFunction implements Function {
  public final int kind;
  public final Object target;

  public MappingFunction(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object apply(Object input) {
    switch (this.kind) {
      case 0:
        return ((ej3) this.target).a((um0) input);
      default:
        return f63.a((AdActionHandler) this.target, (Void) input);
    }
  }
}
